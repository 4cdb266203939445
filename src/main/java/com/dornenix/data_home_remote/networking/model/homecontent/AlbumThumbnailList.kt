/*
 * Carries one optional image string per layout variant for an album thumbnail.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
