/*
 * Holds four nullable thumbnail strings, one for each shape and mobile variant.
 */
package com.dornenix.data_player_remote.networking.model

data class AlbumThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
