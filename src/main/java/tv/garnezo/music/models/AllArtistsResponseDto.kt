/*
 * Holds a reply's status fields and its respData list of CalbeLia items.
 */
package tv.garnezo.music.models

data class AllArtistsResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    var respData: List<CalbeLia>
)
