/*
 * Holds an all-artists API reply: status, message, code and artist list.
 */
package tv.garnezo.music.models

class AllArtistsApiResponseDto {
    val isSuccess: Boolean = false
    val msg: String? = null
    val respCode: String? = null
    /**
     * Stays null unless set from outside, since it is a val.
     */
    val respData: List<ArtistDto>? = null
}
