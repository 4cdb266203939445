/*
 * Follows or unfollows an album through the remote actions and copies each result into the local
 * like store. Both methods return cold flows, so no remote call starts until someone collects, and
 * each response is stored under the request's user id.
 */
package com.dornenix.data_favorite_repository.respository

import app.favorite.FollowAlbumSource
import app.favorite.api.AlbumFavoriteActions
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FollowOrUnfollowAlbumRepositoryImpl(
    private val remoteDataSource: AlbumFavoriteActions,
    private val localDataSource: LocalLikeContentSource,
) : FollowAlbumSource {

    override fun unfollowAlbum(request: UnfollowAlbumUseCase.Request): Flow<FavoriteResponse> = flow {
        remoteDataSource.unfollowAlbum(request).mapResult().collect { response ->
            localDataSource.saveFavorites(request.userId, response)
            emit(response)
        }
    }

    override fun followAlbum(request: FollowAlbumUseCase.FollowAlbumRequest): Flow<FavoriteResponse> = flow {
        // Follow takes the same path as unfollow.
        remoteDataSource.followAlbum(request).mapResult().collect { response ->
            localDataSource.saveFavorites(request.userId, response)
            emit(response)
        }
    }
}
