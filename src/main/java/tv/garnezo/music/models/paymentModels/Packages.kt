/*
 * Describes one purchasable package: its name and description, partner and correlation ids, price
 * with and without tax, billing interval and free-trial length, and display texts. Gson reads it
 * from JSON, and the Parcelize plugin lets it travel through a Parcel.
 */
package tv.garnezo.music.models.paymentModels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * otpClientTitle has no SerializedName, so Gson maps it by its field name, and Parcelize writes it
 * along with every other constructor property.
 */
@Parcelize
data class Packages(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("renewalPartnerId")
    val renewalPartnerId: String,
    @SerializedName("correlationId")
    val correlationId: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("priceWithTax")
    val priceWithTax: Float = 0f,
    @SerializedName("intervalDays")
    val intervalDays: Long = 0,
    @SerializedName("freeTrialDays")
    val freeTrialDays: Long = 0,
    @SerializedName("dateFreeTime")
    val dateFreeTime: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("colorCode")
    val colorCode: String = "",
    @SerializedName("saveMessage")
    val saveMessage: String?,
    @SerializedName("validityMessage")
    val validityMessage: String?,
    val otpClientTitle: String?
) : Parcelable
