/*
 * Holds one URL string per resolution key from p144 to p720, filled by Gson and passed between
 * Android components through the Parcelable code that @Parcelize generates.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StreamHttpLinks(
        @SerializedName("p144") val p144: String,
        @SerializedName("p720") val p720: String,
        @SerializedName("p240") val p240: String,
        @SerializedName("p360") val p360: String,
        @SerializedName("p480") val p480: String
): Parcelable
