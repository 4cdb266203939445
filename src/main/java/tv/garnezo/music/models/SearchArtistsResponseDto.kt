/*
 * Artist search reply; respData is a var, so it can be reassigned after creation.
 */
package tv.garnezo.music.models

data class SearchArtistsResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    var respData: List<ArtistDto>
)
