/*
 * Holds two lists of artist ids: those disliked and those liked.
 */
package tv.garnezo.music.models

data class ArtistIdsDto(
    val disLikeArtistIds: ArrayList<Int>,
    val likeArtistIds: ArrayList<Int>
)
