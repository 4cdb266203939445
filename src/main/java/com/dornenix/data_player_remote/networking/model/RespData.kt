/*
 * Holds one immutable record of station, audio and video content details, where every property is
 * nullable so any field may be absent as null.
 */
package com.dornenix.data_player_remote.networking.model

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property. The Any?
 * fields such as ad and rbtId have no fixed type, so callers must check their type before use.
 * Flags like isFree and isDataFree are Int? rather than Boolean.
 */
data class RespData(
	val id: Long?,
	val stationName: String?,
	val stationUrl: String?,
	val ad: Any?,
	val adaptiveStreamLink: String?,
	val albumId: Long?,
	val albumThumbnailList: AlbumThumbnailList?,
	val albumTitle: String?,
	val artistId: String?,
	val artistTitle: String?,
	val audioDownloadLink: String?,
	val audioStreamLink: String?,
	val audioStreamLinks: AudioStreamLinks?,
	val categoryTitle: String?,
	val contentId: Long?,
	val contentTitle: String?,
	val contentType: String?,
	val description: String?,
	val duration: Int?,
	val durationListened: Int?,
	val fanHits: Int?,
	val freeStream: Any?,
	val freeStreamDuration: Int?,
	val freeStreamVideoDuration: Int?,
	val freeVideoStream: Any?,
	val genreTitle: String?,
	val isFree: Int?,
	val isRecommended: Int?,
	val labelId: Int?,
	val labelTitle: String?,
	val moodId: Int?,
	val originalFile: String?,
	val priority: Int?,
	val rbtId: Any?,
	val releasedDate: String?,
	val standardStreamLinks: StandardStreamLinks?,
	val streamCount: Int?,
	val subcategoryTitle: String?,
	val tempoRate: Int?,
	val thumbnailList: ThumbnailList?,
	val videoId: Long?,
	val status: Int?,
	val categoryId: Long?,
	val isDataFree: Int?,
	val pushToLive: Int?
)
