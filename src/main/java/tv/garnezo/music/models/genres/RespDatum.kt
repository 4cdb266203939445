/*
 * Groups genres under one category by its id and title; the genres response carries a list of
 * these in respData.
 */
package tv.garnezo.music.models.genres

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RespDatum(
        @Expose
        @SerializedName("categoryId")
        val categoryId: Int,
        @Expose
        @SerializedName("categoryTitle")
        val categoryTitle: String,
        @Expose
        @SerializedName("genres")
        val genres: List<Genre>
)
