/*
 * Describes one mood by numeric id, title and description text.
 */
package tv.garnezo.music.models

data class MoodDto (
    val id: Int,
    val title: String,
    val description: String
)
