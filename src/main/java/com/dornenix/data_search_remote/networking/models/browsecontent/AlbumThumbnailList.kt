/*
 * Holds four nullable strings, one per thumbnail shape, and any of them may be absent.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
