/*
 * Wraps a response's success flag, message, code and list of ContentApiDataDto entries.
 */
package tv.garnezo.music.models

data class ContentApiResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<ContentApiDataDto>
)
