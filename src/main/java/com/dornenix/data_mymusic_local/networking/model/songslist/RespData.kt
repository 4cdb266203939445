/*
 * Describes one entry in a songs list: content and artist identity, duration and listening stats,
 * free-stream limits, label and artwork.
 */
package com.dornenix.data_mymusic_local.networking.model.songslist

/**
 * Only contentId is non-nullable; with no import, ThumbnailList resolves to the type of that name
 * in the songslist package.
 */
data class RespData(
    val artistId: String?,
    val artistTitle: String?,
    val contentId: Long,
    val contentTitle: String?,
    val contentType: String?,
    val duration: Int?,
    val durationListened: Int?,
    val fanHits: Long?,
    val freeStreamDuration: Int?,
    val freeStreamVideoDuration: Int?,
    val isFree: Int?,
    val isRecommended: Int?,
    val labelId: Int?,
    val labelTitle: String?,
    val originalFile: String?,
    val releasedDate: String?,
    val streamCount: Int?,
    val thumbnailList: ThumbnailList?,
    val videoId: Long?
)
