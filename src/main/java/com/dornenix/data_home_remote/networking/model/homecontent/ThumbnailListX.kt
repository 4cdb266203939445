/*
 * Groups four nullable thumbnail strings: horizontal and square, each with a mobile variant.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class ThumbnailListX(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
