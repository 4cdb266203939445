/*
 * Holds three thumbnail strings that Gson reads from JSON, and the JSON key mobileSquare fills the
 * property squareMobile.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class ThumbnailList(
    @SerializedName("square") val square: String,
    @SerializedName("horizontal") val horizontal: String,
    @SerializedName("mobileSquare") val squareMobile: String,
) {
    override fun toString(): String {
        // Builds a one-line summary with each value in single quotes, labelled by property name
        // rather than JSON key.
        return "ThumbnailList{" +
                "square = '$square'," +
                "horizontal = '$horizontal'," +
                "squareMobile = '$squareMobile'" +
                "}"

    }
}
