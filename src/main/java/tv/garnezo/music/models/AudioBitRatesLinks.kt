/*
 * Maps the JSON keys "64", "128" and "320" to three link strings, and is Parcelable so it can pass
 * between Android components.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class AudioBitRatesLinks(

    @SerializedName("64")
    val quality_64: String,

    @SerializedName("128")
    val quality_128: String,

    @SerializedName("320")
    val quality_320: String
) : Parcelable
