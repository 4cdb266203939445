/*
 * One mood in the mood list reply, with its nested playlists.
 */
package tv.garnezo.music.models

data class MoodsRespData(
    val id: Int,
    val title: String,
    val titleKhr: String,
    val description: String,
    val moodPlaylists: List<MoodPlaylists>
)
