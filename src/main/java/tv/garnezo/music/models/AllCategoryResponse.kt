package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * All content categories, each parent with its sub-categories; selected is UI state of the
 * category picker and not sent by the server.
 */
data class AllCategoryResponse(
    @SerializedName("respCode")
    val respCode: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("respData")
    val respData: List<RespDatum?>?
) {
    data class RespDatum(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("subCategories")
        val subCategories: List<SubCategory?>?,
        var selected: Boolean = false
    )

    data class SubCategory(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        var selected: Boolean = false
    )
}
