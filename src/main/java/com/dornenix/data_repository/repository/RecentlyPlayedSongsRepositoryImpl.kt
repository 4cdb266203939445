/*
 * Serves a user's recently played songs from the RecentlyPlayedRepository flow, passed through
 * mapResult, and combines it with the local like flow for the same user. A like change then
 * re-emits the last known list instead of fetching the recently played songs again.
 */
package com.dornenix.data_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import mymusic.RecentlyPlayedSource
import app.mymusic.repository.RecentlyPlayedRepository

class RecentlyPlayedSongsRepositoryImpl(
    private val remoteRecentlyPlayedSongsSource: RecentlyPlayedRepository,
    private val localLikeContentSource: LocalLikeContentSource,
) : RecentlyPlayedSource {
    /**
     * No list is emitted until both the mapped remote flow and getDormeTor(request.userId) have
     * produced a value; a new remote result or a like change each trigger a fresh emission of
     * copied songs.
     */
    override fun getRecentlyPlayed(request: GetRecentlyPlayedUseCase.RecentlyPlayedRequest): Flow<List<Content>> {
        // Emits fresh copies of the songs whenever the liked contents change.
        return remoteRecentlyPlayedSongsSource.getRecentlyPlayed(request).mapResult().combine(
            localLikeContentSource.getDormeTor(
                request.userId
            )
        ) { t1, t2 ->
            t1.map { it.copy() }
        }
    }
}
