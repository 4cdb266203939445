/*
 * Gson model that wraps one Data object read from the "data" key.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class DataListItem(
    @SerializedName("data") val data: Data
) {
    override fun toString(): String {
        return "DataListItem{data = '$data'}"
    }
}
