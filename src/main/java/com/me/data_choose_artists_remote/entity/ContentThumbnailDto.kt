/*
 * Holds six nullable thumbnail strings, one for each layout and mobile variant, read through
 * ArtistDto's thumbnailList key.
 */
package com.me.data_choose_artists_remote.entity

data class ContentThumbnailDto(
    val mobileHorizontal: String?,
    val square: String?,
    val horizontal: String?,
    val mobileVertical: String?,
    val vertical: String?,
    val mobileSquare: String?
)
