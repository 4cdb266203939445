/*
 * Gson-mapped model of a detailed section: a section record with titles, images and a total count,
 * plus a dataList whose entries each wrap one Data item that carries its own three-field thumbnail
 * set.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class DetailedSectionDataDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleKhr")
    val titleKhr: String,
    @SerializedName("playlistImage")
    val playlistImage: String,
    @SerializedName("playlistImageSquare")
    val playlistImageSquare: String,
    @SerializedName("totalContent")
    val totalContent: Long,
    @SerializedName("thumbnailList")
    val thumbnailList: ThumbnailList,
    @SerializedName("dataList")
    val dataList: List<DataList>
) {
    /**
     * Adds a "data" nesting level around each list entry.
     */
    data class DataList(
        @SerializedName("data")
        val data: Data
    )

    data class Data(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("artistType")
        val artistType: String,
        @SerializedName("totalContent")
        val totalContent: Long,
        @SerializedName("totalFollowers")
        val totalFollowers: Long,
        @SerializedName("thumbnailList")
        val thumbnailList: ThumbnailList_
    )

    /**
     * Distinct from ThumbnailList and referenced only by Data.
     */
    data class ThumbnailList_(
        @SerializedName("square")
        val square: String,
        @SerializedName("horizontal")
        val horizontal: String,
        @SerializedName("mobileSquare")
        val mobileSquare: String
    )
}
