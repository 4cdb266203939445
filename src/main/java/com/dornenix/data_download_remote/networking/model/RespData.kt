/*
 * Holds one content item's metadata (album, artist, label, durations, counters) together with its
 * audio stream, download and thumbnail references as a single immutable value.
 */
package com.dornenix.data_download_remote.networking.model

/**
 * Every property is nullable, so any value may be absent and readers must handle null. Fields
 * typed Any? carry no type, so callers must check or cast before use. Equality, hashCode and copy
 * cover all properties.
 */
data class RespData(
    val ad: Any?,
    val adaptiveStreamLink: Any?,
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
    val standardStreamLinks: Any?,
    val streamCount: Int?,
    val subcategoryTitle: String?,
    val tempoRate: Int?,
    val thumbnailList: ThumbnailList?,
    val videoId: Long?
)
