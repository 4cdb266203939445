/*
 * Holds four thumbnail variants, horizontal and square, each in a default and a mobile form.
 */
package com.dornenix.data_mymusic_local.networking.model.follwedalbums

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
