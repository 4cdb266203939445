/*
 * Holds four nullable thumbnail strings for search content; any may be null.
 */
package com.dornenix.data_search_remote.networking.models.searchcontent

data class ThumbnailList(
    val horizontal: String?,
    val mobileHorizontal: String?,
    val mobileSquare: String?,
    val square: String?
)
