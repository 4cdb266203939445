/*
 * Same four nullable strings as ThumbnailList, but as a separate AlbumThumbnailList type.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
