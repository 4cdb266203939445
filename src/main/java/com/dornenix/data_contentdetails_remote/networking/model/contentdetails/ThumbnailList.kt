/*
 * Has the same four nullable image fields as AlbumThumbnailList, as its own type.
 */
package com.dornenix.data_contentdetails_remote.networking.model.contentdetails

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
