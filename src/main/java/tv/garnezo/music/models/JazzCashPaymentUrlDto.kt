/*
 * Gson maps a JazzCash payment URL reply here; msg and respData are var, so they can be reassigned
 * after parsing.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class JazzCashPaymentUrlDto(
    @SerializedName("isSuccess") val isSuccess: Boolean = false,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("respCode") val respCode: String? = null,
    @SerializedName("respData") var respData: String? = null
)
