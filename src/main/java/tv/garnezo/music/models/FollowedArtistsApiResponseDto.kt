/*
 * Bundles a success flag, message, response code and a mutable ArrayList of artists.
 */
package tv.garnezo.music.models

data class FollowedArtistsApiResponseDto(

    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<ArtistDto>,
)
