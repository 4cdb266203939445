/*
 * Holds an artist's image paths in four layouts, each nullable.
 */
package com.dornenix.data_mymusic_local.networking.model.followeddartists

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
