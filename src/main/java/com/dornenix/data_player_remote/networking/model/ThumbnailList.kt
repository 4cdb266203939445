/*
 * Has the same four nullable fields as AlbumThumbnailList, but is a separate type.
 */
package com.dornenix.data_player_remote.networking.model

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
