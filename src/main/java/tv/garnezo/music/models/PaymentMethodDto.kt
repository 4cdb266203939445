/*
 * Payment method list reply; respData elements are parsed into RespDatum objects held in a
 * java.util.ArrayList.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tv.garnezo.music.models.paymentModels.RespDatum

/**
 * The SerializedName keys let these properties be renamed without changing the JSON they read.
 */
data class PaymentMethodDto(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,

    @SerializedName("msg")
    val msg: String,

    @SerializedName("respCode")
    val respCode: String,

    @SerializedName("respData")
    val respData: ArrayList<RespDatum>
)
