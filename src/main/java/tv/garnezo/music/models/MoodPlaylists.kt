/*
 * Playlist entry under a mood, carrying moodId, categoryId, startIndex and fetchSize values.
 */
package tv.garnezo.music.models

data class MoodPlaylists(
    val playlistName: String,
    val playlistImage: String,
    val id: Int,
    val moodId: Int,
    val startIndex: Int,
    val fetchSize: Int,
    val categoryId: Int
)
