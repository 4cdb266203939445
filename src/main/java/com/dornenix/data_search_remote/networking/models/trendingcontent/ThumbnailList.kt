/*
 * Same shape as searchcontent's ThumbnailList, but a distinct type here.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
