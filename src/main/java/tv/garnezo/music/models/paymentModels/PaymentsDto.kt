/*
 * Gson maps a payments response here, wrapping a BillingOptionsDto payload with success flag,
 * message and code strings that default to empty.
 */
package tv.garnezo.music.models.paymentModels

import com.google.gson.annotations.SerializedName

data class PaymentsDto(
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,

    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("respCode")
    val respCode: String = "",

    @SerializedName("respData")
    val respData: BillingOptionsDto?=null

)
