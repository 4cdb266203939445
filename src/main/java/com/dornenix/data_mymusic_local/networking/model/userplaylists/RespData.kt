/*
 * Describes one user playlist; id is its only non-null field, and contentCount isn't tied to the
 * list's size.
 */
package com.dornenix.data_mymusic_local.networking.model.userplaylists

data class RespData(
    val contentCount: Int?,
    val id: Long,
    val name: String?,
    val playlistContentCollection: List<PlaylistContentCollection>?,
    val thumbnail: String?,
    val userId: String?,
    val artistId: String?
)
