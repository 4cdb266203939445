/*
 * Holds optional thumbnail image strings for horizontal and square layouts.
 */
package com.dornenix.data_download_remote.networking.model

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
