/*
 * Groups a list of PackageDto offers under one named entry tied to a country id and an operator
 * id, so all of them can be parceled as one value.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parceling this also parcels every PackageDto in the list, which works because PackageDto is
 * Parcelable too.
 */
@Parcelize
data class PackagesResponseDto(val id: Int,
                               val name: String,
                               val description: String,
                               val image: String,
                               val type: String,
                               val countryId: Int,
                               val operatorId: Int,
                               val packages: ArrayList<PackageDto>) : Parcelable
