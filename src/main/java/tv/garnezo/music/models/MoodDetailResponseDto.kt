/*
 * Mood detail reply; with no @SerializedName, the JSON keys must match the property names.
 */
package tv.garnezo.music.models

data class MoodDetailResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<ContentDataDto>
)
