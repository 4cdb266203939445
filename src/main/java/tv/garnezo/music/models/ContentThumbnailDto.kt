/*
 * Parcelable holder of six nullable image strings, one for each standard or mobile variant of
 * square, horizontal and vertical shapes.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentThumbnailDto(
    val mobileHorizontal: String?,
    val square: String?,
    val horizontal: String?,
    val mobileVertical: String?,
    val vertical: String?,
    val mobileSquare: String?
) : Parcelable
