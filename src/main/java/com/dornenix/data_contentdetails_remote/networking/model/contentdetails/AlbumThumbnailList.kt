/*
 * Holds four nullable image strings: horizontal and square, each with a mobile variant.
 */
package com.dornenix.data_contentdetails_remote.networking.model.contentdetails

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
