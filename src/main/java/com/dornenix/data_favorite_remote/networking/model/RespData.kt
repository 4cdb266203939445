/*
 * Carries the reply payload as nine separate nullable lists of Long ids, such as followed or liked
 * albums, artists and playlists, plus most played.
 */
package com.dornenix.data_favorite_remote.networking.model

data class RespData(
    val followedAlbumIds: List<Long>?,
    val followedArtistIds: List<Long>?,
    val followedContentIds: List<Long>?,
    val followedPlaylistIds: List<Long>?,
    val likedAlbumIds: List<Long>?,
    val likedArtistIds: List<Long>?,
    val dormeTorIds: List<Long>?,
    val likedPlaylistIds: List<Long>?,
    val mostPlayedIds: List<Long>?
)
