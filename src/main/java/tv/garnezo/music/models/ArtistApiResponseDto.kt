/*
 * Holds a reply's status fields and one ArtistDto in respData.
 */
package tv.garnezo.music.models

class ArtistApiResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArtistDto
)
