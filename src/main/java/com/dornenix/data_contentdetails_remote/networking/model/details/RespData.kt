/*
 * A flat record of ids, type, priority, images, title and counts, in which every field is
 * nullable.
 */
package com.dornenix.data_contentdetails_remote.networking.model.details

data class RespData(
    val id: Long?,
    val artistType: String?,
    val priority: Int?,
    val singerId: Long?,
    val starId: Long?,
    val thumbnailList: ThumbnailList?,
    val playlistImageSquare: String?,
    val playlistImage: String?,
    val title: String?,
    val totalContent: Int?,
    val totalFollowers: Long?
)
