/*
 * Wraps one Packages object read from the JSON key packages, and parcels it through Packages' own
 * Parcelable.
 */
package tv.garnezo.music.models.paymentModels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentPackagesMappingCollection(
    @SerializedName("packages")
    var packages: Packages,
) : Parcelable
