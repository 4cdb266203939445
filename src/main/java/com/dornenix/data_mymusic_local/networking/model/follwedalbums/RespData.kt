/*
 * Describes one followed album, with its id, credits, release date, artwork and counts.
 */
package com.dornenix.data_mymusic_local.networking.model.follwedalbums

/**
 * Only id is declared non-nullable.
 */
data class RespData(
    val director: String?,
    val id: Long,
    val isFree: Any?,
    val producer: String?,
    val releasedDate: String?,
    val thumbnailList: ThumbnailList?,
    val title: String?,
    val totalContent: Int?,
    val totalFollowers: Long?,
    val writer: String?
)
