/*
 * Adapts the remote followed-artists repository to the FollowedArtistsSource interface that the
 * domain side reads.
 */
package com.dornenix.data_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase
import kotlinx.coroutines.flow.Flow
import mymusic.FollowedArtistsSource
import app.mymusic.repository.FollowedArtistsRepository

/**
 * Serves the remote followed-artists list, unwrapped from its Result with mapResult.
 */
class FollowedArtistsRepositoryImpl(
    private val remoteSource: FollowedArtistsRepository,
) : FollowedArtistsSource {
    /**
     * Each call asks the remote source for a new flow, passing the request unchanged. Nothing is
     * cached here, and every emission passes through mapResult.
     */
    override fun getFollowedArtists(request: GetFollowedArtistsUseCase.FollowedArtistsRequest): Flow<List<Content>> {
        return remoteSource.getFollowedArtists(request).mapResult()
    }
}
