/*
 * Mutable Gson response envelope; respData is private, so outside code cannot read the parsed
 * RespDataItem.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class GeneratePinDto(
    @SerializedName("isSuccess") var isIsSuccess: Boolean,
    @SerializedName("msg") var msg: String,
    @SerializedName("respCode") var respCode: String,
    @SerializedName("respData") private var respData: RespDataItem
)
