/*
 * Carries one package offer's ids, pricing before and after tax, status and texts as an immutable
 * value that can be passed in Android parcels.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PackageDto(val id: Int,
                      val packageId: Int,
                      val name: String,
                      val price: Long,
                      val priceWithTax: Long,
                      val status: Int,
                      val description: String,
                      val successSms: String) : Parcelable
