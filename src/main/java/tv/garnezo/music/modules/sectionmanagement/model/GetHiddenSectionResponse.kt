/*
 * Response envelope with a success flag, message, code and a non-null HiddenSectionDto payload.
 */
package tv.garnezo.music.modules.sectionmanagement.model

data class GetHiddenSectionResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: HiddenSectionDto
)
