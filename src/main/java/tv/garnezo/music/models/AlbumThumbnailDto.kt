/*
 * Holds six image strings for an album, one per layout and mobile variant.
 */
package tv.garnezo.music.models

data class AlbumThumbnailDto(
    val mobileHorizontal: String,
    val square: String,
    val horizontal: String,
    val mobileVertical: String,
    val vertical: String,
    val mobileSquare: String
)
