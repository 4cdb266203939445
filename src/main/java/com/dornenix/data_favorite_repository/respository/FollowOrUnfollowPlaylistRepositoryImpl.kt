/*
 * Follows or unfollows a playlist through the remote actions, converts each result with mapResult,
 * then saves each emitted response locally under the request's user id. The save runs only while
 * the returned flow is collected.
 */
package com.dornenix.data_favorite_repository.respository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import app.favorite.api.PlaylistFavoriteActions
import app.favorite.FollowPlaylistSource

class FollowOrUnfollowPlaylistRepositoryImpl(
    private val remoteDataSource: PlaylistFavoriteActions,
    private val localDataSource: LocalLikeContentSource,
) : FollowPlaylistSource {
    // Each response is stored locally before it is passed on.
    override fun followPlaylist(
        request: FollowPlaylistUseCase.FollowPlaylistRequest,
    ): Flow<FavoriteResponse> {
        // mapResult comes before onEach, so the mapped FavoriteResponse is what gets saved and
        // passed on.
        return remoteDataSource.followPlaylist(request).mapResult()
            .onEach { response ->
                localDataSource.saveFavorites(request.userId, response)
            }
    }

    override fun unfollowPlaylist(
        request: UnfollowPlaylistUseCase.Request,
    ): Flow<FavoriteResponse> {
        // Unfollow saves through the same saveFavorites call as follow, keyed by request.userId.
        return remoteDataSource.unfollowPlaylist(request).mapResult()
            .onEach { response ->
                localDataSource.saveFavorites(request.userId, response)
            }
    }
}
