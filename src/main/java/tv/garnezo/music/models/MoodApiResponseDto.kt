/*
 * Mood list reply; without annotations, JSON keys must match property names exactly.
 */
package tv.garnezo.music.models

data class MoodApiResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: List<MoodsRespData>
)
