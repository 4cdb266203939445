/*
 * Pairs a nullable content id with nullable active and priority values.
 */
package com.dornenix.data_mymusic_local.networking.model.userplaylists

data class PlaylistContentCollection(
    val contentid: Long?,
    val isActive: Boolean?,
    val priority: Int?
)
