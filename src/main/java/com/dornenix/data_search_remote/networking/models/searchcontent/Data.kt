/*
 * Holds one item of a search result. Items sit in the data list of a RespData, and RespData groups
 * sit in the respData list of a SearchResponse.
 */
package com.dornenix.data_search_remote.networking.models.searchcontent

/**
 * Every property is nullable, so callers must handle null for each one. freeStream and
 * freeVideoStream are typed Any?, so they can hold a value of any type and need a type check
 * before use.
 */
data class Data(
    val artistId: String?,
    val artistTitle: String?,
    val artistType: String?,
    val contentId: Long?,
    val contentTitle: String?,
    val contentType: String?,
    val description: String?,
    val director: String?,
    val duration: Int?,
    val durationListened: Int?,
    val fanHits: Int?,
    val freeStream: Any?,
    val freeStreamDuration: Int?,
    val freeStreamVideoDuration: Int?,
    val freeVideoStream: Any?,
    val id: Long?,
    val isFree: Int?,
    val isRecommended: Int?,
    val labelId: Int?,
    val labelTitle: String?,
    val originalFile: String?,
    val priority: Int?,
    val producer: String?,
    val releasedDate: String?,
    val singerId: Long?,
    val starId: Long?,
    val streamCount: Int?,
    val thumb: String?,
    val thumbnailList: ThumbnailList?,
    val title: String?,
    val totalContent: Int?,
    val totalFollowers: Long?,
    val type: String?,
    val videoId: Long?,
    val writer: String?
)
