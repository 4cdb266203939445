/*
 * Holds one search result decoded from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName, and made Parcelable by @Parcelize so a result can be put into a Bundle
 * or Intent.
 */
package tv.garnezo.music.models.search

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import tv.garnezo.music.models.ContentThumbnailDto

@Parcelize
data class SearchDataItem(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("singerId") val singerId: Int,
    @Expose @SerializedName("starId") val starId: Int,
    @Expose @SerializedName("contentId")val contentId: Int,
    @Expose @SerializedName("contentTitle") val contentTitle: String?,
    @Expose @SerializedName("videoId")val videoId: Int?,
    @Expose @SerializedName("title")val title: String?,
    @Expose @SerializedName("artistTitle") val artistTitle:String?,
    @Expose @SerializedName("type") val type:String?,
    @Expose @SerializedName("contentType") val contentType:String?,
    @Expose @SerializedName("producer") val producer:String?,
    @Expose @SerializedName("thumb") val thumb:String?,
    @SerializedName("thumbnailList") val contentThumbnailList: ContentThumbnailDto?=null,
    @Expose @SerializedName("description") val description:String?,
    @Expose @SerializedName("freeStreamDuration") val freeStreamDuration: Int?=0,
    @Expose @SerializedName("freeStreamVideoDuration") val freeStreamVideoDuration: Int?=0,
    @Expose @SerializedName("freeStream") val freeStream: Int?=0,
    @Expose @SerializedName("freeVideoStream") val freeVideoStream: Int?=0,
    @Expose @SerializedName("totalContent") val totalContent: Int?=0,
    @Expose @SerializedName("totalFollowers") val totalFollowers: Int?=0

    ) : Parcelable
