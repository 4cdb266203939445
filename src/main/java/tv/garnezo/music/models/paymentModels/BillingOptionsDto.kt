/*
 * Holds RespDatum lists for wallet, mobile billing and in-app options, each filled by Gson from
 * its JSON key.
 */
package tv.garnezo.music.models.paymentModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BillingOptionsDto(
    @SerializedName("WALLET")
    val wallet: ArrayList<RespDatum>?,
    @SerializedName("Mobile_Billing")
    val mobileBilling: ArrayList<RespDatum>?,
    @SerializedName("IN-APP")
    val inApp: ArrayList<RespDatum>?
)
