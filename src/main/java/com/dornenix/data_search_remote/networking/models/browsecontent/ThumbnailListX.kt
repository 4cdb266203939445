/*
 * Has the same four nullable strings as AlbumThumbnailList and is the type of
 * RespData.thumbnailList.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class ThumbnailListX(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
