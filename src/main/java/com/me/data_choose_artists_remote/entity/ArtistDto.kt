/*
 * Holds one artist decoded from JSON. Gson's SerializedName maps the keys totalFollowers and
 * thumbnailList onto followers and artistThumbnailList, and the other fields keep their JSON
 * names.
 */
package com.me.data_choose_artists_remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Only isliked and isChecked are var, so just these two flags can change after decoding.
 */
data class ArtistDto(
    val id: Int,
    val singerId: Int,
    val starId: Int,
    val title: String?,
    val artistType: String?,
    val totalContent: Int,
    @field:SerializedName("totalFollowers") val followers: Int,
    @field:SerializedName("thumbnailList") val artistThumbnailList: ContentThumbnailDto?,
    val thumbnail: String?,
    val createdDate: String?,
    val updatedDate: String?,
    val priority: Int,
    val description: String?,
    val totalSongs: Int,
    val isFollowed: Boolean,
    var isliked: Boolean,
    var isChecked: Boolean
)
