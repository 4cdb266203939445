/*
 * Mirrors the contentdetails ThumbnailList fields but lives in the details package.
 */
package com.dornenix.data_contentdetails_remote.networking.model.details

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
