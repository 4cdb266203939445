/*
 * Holds one playlist's titles, image URLs, thumbnails, and content and follower counts.
 */
package com.dornenix.data_home_remote.networking.model.userplaylist

/**
 * Every property is nullable, and dataList's items are untyped, so callers must check or cast each
 * value.
 */
data class PlayLists(
    val dataList: List<Any?>?,
    val id: Long?,
    val playlistImage: String?,
    val playlistImageSquare: String?,
    val thumbnailList: ThumbnailList?,
    val title: String?,
    val titleKhr: String?,
    val totalContent: Int?,
    val totalFollowers: Long?
)
