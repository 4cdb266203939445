/*
 * Describes one followed artist entry with ids, counts and thumbnails; every field is nullable.
 */
package com.dornenix.data_mymusic_local.networking.model.followeddartists

data class RespData(
    val artistType: String?,
    val priority: Int?,
    val singerId: Long?,
    val starId: Long?,
    val thumbnailList: ThumbnailList?,
    val title: String?,
    val totalContent: Int?,
    val totalFollowers: Long?
)
