/*
 * Adapts the remote followed-albums repository to the FollowedAlbumsSource interface that the
 * domain side reads.
 */
package com.dornenix.data_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetFollowedAlbumsUseCase
import kotlinx.coroutines.flow.Flow
import mymusic.FollowedAlbumsSource
import app.mymusic.repository.FollowedAlbumsRepository

/**
 * Serves the remote followed-albums list, unwrapped from its Result with mapResult.
 */
class FollowedAlbumsRepositoryImpl(
    private val remoteSource: FollowedAlbumsRepository,
) : FollowedAlbumsSource {
    /**
     * Each call asks the remote source for a new flow, passing the request unchanged. Nothing is
     * cached here, and every emission passes through mapResult.
     */
    override fun getFollowedAlbums(request: GetFollowedAlbumsUseCase.FollowedAlbumsRequest): Flow<List<Content>> {
        return remoteSource.getFollowedAlbums(request).mapResult()
    }
}
