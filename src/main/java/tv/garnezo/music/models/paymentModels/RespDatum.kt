/*
 * Describes one payment option from the server, with its package mappings and flags that ask for
 * double consent or PIN verification; @Parcelize generates the Parcelable code, so an instance can
 * travel in a Bundle or Intent.
 */
package tv.garnezo.music.models.paymentModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

/**
 * Every constructor property is written to the parcel, so PaymentPackagesMappingCollection must be
 * a type Parcelize can write.
 */
@Parcelize
data class RespDatum(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
        val description: String,

    @SerializedName("priority")
        val priority: Long,

    @SerializedName("image")
        val image: String,

    @SerializedName("type")
        val type: String,

    @SerializedName("app")
        val app: String,

    @SerializedName("paymentPackagesMappingCollection")
        val paymentPackagesMappingCollection: ArrayList<PaymentPackagesMappingCollection>,

    @SerializedName("enableDoubleConsent")
        val enableDoubleConsent: Boolean = false,

    @SerializedName("doubleConsentText")
        val doubleConsentText: String? = null ,

    @SerializedName("enablePinVerification")
        val enablePinVerification: Boolean = false
) : Parcelable
