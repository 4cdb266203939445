/*
 * Wraps an API response: success flag, message, code and a ContentDataDto payload.
 */
package tv.garnezo.music.models

data class ArtistLatestAlbumApiResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ContentDataDto
)
