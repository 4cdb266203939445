/*
 * Models the Gson-parsed live stream status reply: a response code, a success flag, a message and
 * a list of LiveStreamStatusDataDto records.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class LiveStreamStatusResponseDto(
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("respData")
    val respData: List<LiveStreamStatusDataDto>
)
