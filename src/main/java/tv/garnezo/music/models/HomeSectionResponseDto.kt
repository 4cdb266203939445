/*
 * Gson maps the msg, respData, respCode and isSuccess keys onto this reply; respData holds a list
 * of RespDataItem.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class HomeSectionResponseDto(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("respData")
    val respData: List<RespDataItem>,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("isSuccess")
    val isSuccess: Boolean
)
