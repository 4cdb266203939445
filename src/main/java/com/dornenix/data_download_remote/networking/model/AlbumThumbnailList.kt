/*
 * Holds four nullable strings for horizontal and square variants, mobile and not; any of them may
 * be absent.
 */
package com.dornenix.data_download_remote.networking.model

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
