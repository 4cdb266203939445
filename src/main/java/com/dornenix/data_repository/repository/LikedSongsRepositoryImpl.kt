/*
 * Serves a user's liked songs from the LikedSongsRepository flow, passed through mapResult, and
 * joins it with the local like flow for request.userId. When likes change, the latest song list is
 * emitted again without repeating the upstream request.
 */
package com.dornenix.data_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import mymusic.LikedSongsSource
import app.mymusic.repository.LikedSongsRepository

class LikedSongsRepositoryImpl(
    private val remoteDormeTorSource: LikedSongsRepository,
    private val localLikeContentSource: LocalLikeContentSource,
) : LikedSongsSource {
    /**
     * Both flows must emit once before anything comes out; each later emission from either side
     * re-runs the transform over the latest song list, producing new Content copies.
     */
    override fun getLikedSongs(request: GetLikedSongsUseCase.LikedSongsRequest): Flow<List<Content>> {
        // Emits fresh copies of the songs whenever the liked contents change.
        return remoteDormeTorSource.getLikedSongs(request).mapResult().combine(
            localLikeContentSource.getDormeTor(
                request.userId
            )
        ) { t1, t2 ->
            t1.map { it.copy() }
        }
    }
}
