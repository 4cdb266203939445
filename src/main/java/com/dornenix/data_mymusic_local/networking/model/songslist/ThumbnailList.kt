/*
 * Holds four nullable image strings: square and horizontal, each with a mobile form.
 */
package com.dornenix.data_mymusic_local.networking.model.songslist

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
