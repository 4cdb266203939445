/*
 * Holds stream URLs read from the JSON keys "128", "64" and "32", and picks one of them.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioStreamDto(

    @SerializedName("128")
    val bit_128: String,

    @SerializedName("64")
    val bit_64: String,

    @SerializedName("32")
    val bit_32: String

) : Parcelable {

    /**
     * Prefers the lowest rate that is set: with bit_32 empty and bit_64 set, it returns bit_64,
     * and it returns null only when all three are empty.
     */
    fun getValidStreamUrl(): String? {
        return when {
            !TextUtils.isEmpty(bit_32) -> bit_32
            !TextUtils.isEmpty(bit_64) -> bit_64
            !TextUtils.isEmpty(bit_128) -> bit_128
            else -> null
        }
    }

}
