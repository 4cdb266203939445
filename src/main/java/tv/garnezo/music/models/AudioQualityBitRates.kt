/*
 * Parcelable wrapper that reads its AudioBitRatesLinks from the JSON key "links".
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioQualityBitRates(
    @SerializedName("links")
    val audioBitRatesLinks: AudioBitRatesLinks
) : Parcelable
