/*
 * Gson maps an IP address reply into these fields, each marked with @Expose.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so code outside this class cannot read them by name.
 */
data class IPAddressResponseDto(
    @Expose
    @SerializedName("isSuccess")
    private val isSuccess: Boolean,
    @Expose
    @SerializedName("msg")
    private val msg: String,
    @Expose
    @SerializedName("respCode")
    private val respCode: String,
    @Expose
    @SerializedName("respData")
    private val respData: String
)
