/*
 * Holds one adaptive stream string; @Parcelize generates its Parcelable implementation.
 */
package tv.garnezo.music.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoStreamDto(val adaptive: String) : Parcelable
