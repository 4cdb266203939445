/*
 * Describes one album as read from JSON, with each property bound to the key in its SerializedName
 * annotation.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equality and hashCode compare all nine fields, not just id.
 */
data class AlbumDataDto(
    @SerializedName("releasedDate")
    val releasedDate: String,
    @SerializedName("thumbnailList")
    val thumbnailList: ThumbnailList,
    @SerializedName("director")
    val director: String,
    @SerializedName("producer")
    val producer: String,
    @SerializedName("totalContent")
    val totalContent: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("totalFollowers")
    val totalFollowers: Int,
    @SerializedName("title")
    val title: String
)
