/*
 * Gson maps the subscribe-user response here; msg and respData stay mutable, so callers may
 * replace them after parsing.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class SubscribeUserDto(

    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,

    @SerializedName("msg")
    var msg: String?=null,

    @SerializedName("respCode")
    val respCode: String?=null,

    @SerializedName("respData")
    var respData: RegisterDeviceDto?=null

)
