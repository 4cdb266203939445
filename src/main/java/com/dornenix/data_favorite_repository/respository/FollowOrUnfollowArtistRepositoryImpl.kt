/*
 * Follows or unfollows an artist and keeps the local like store in step with every remote result.
 * Each method wraps the remote flow in a new cold flow, so the remote call runs once for each
 * collection and every value it yields is stored before being passed on.
 */
package com.dornenix.data_favorite_repository.respository

import app.favorite.FollowArtistSource
import app.favorite.api.ArtistFavoriteActions
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.FollowArtistUseCase
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FollowOrUnfollowArtistRepositoryImpl(
    private val remoteDataSource: ArtistFavoriteActions,
    private val localDataSource: LocalLikeContentSource,
) : FollowArtistSource {

    override fun unfollowArtist(request: UnfollowArtistUseCase.Request): Flow<FavoriteResponse> = flow {
        remoteDataSource.unfollowArtist(request).mapResult().collect { response ->
            localDataSource.saveFavorites(request.userId, response)
            emit(response)
        }
    }

    override fun followArtist(request: FollowArtistUseCase.FollowArtistRequest): Flow<FavoriteResponse> = flow {
        // Uses the same store-then-emit order as unfollowArtist.
        remoteDataSource.followArtist(request).mapResult().collect { response ->
            localDataSource.saveFavorites(request.userId, response)
            emit(response)
        }
    }
}
