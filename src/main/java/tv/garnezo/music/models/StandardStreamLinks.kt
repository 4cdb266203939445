/*
 * Wraps the stream's HTTP link set, which Gson reads from the "http" key, as a Parcelable value.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardStreamLinks(
        @SerializedName("http") val streamHttpLinks: StreamHttpLinks
): Parcelable
