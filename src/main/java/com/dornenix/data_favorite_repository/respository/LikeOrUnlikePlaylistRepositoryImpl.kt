/*
 * Sends playlist like and unlike requests to the remote actions and copies each result into local
 * favorites storage. Each method calls the remote source and runs its output through mapResult. It
 * then saves every emitted FavoriteResponse under the requesting user's id and re-emits it
 * unchanged. Both methods share one local source and follow the same path.
 */
package com.dornenix.data_favorite_repository.respository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import app.favorite.api.PlaylistLikeActions
import app.favorite.LikePlaylistSource

class LikeOrUnlikePlaylistRepositoryImpl(
    private val remoteDataSource: PlaylistLikeActions,
    private val localDataSource: LocalLikeContentSource
) : LikePlaylistSource {

    override fun likePlaylist(
        request: LikePlaylistUseCase.LikePlaylistRequest
    ): Flow<FavoriteResponse> {

        // The remote call's output is turned by mapResult into the Flow of FavoriteResponse that
        // this method builds on.
        val result =
            remoteDataSource.likePlaylist(request)
                .mapResult()

        // Store each remote response locally before passing it on
        return result.map { response ->
            localDataSource.saveFavorites(
                request.userId,
                response
            )
            // The response is returned as is, so collectors receive exactly the value that was
            // just saved.
            response
        }
    }

    override fun unlikePlaylist(
        request: UnlikePlaylistUseCase.UnlikePlaylistRequest
    ): Flow<FavoriteResponse> {

        val result =
            remoteDataSource.unlikePlaylist(request)
                .mapResult()

        // Unlike takes the same path as like: the response is saved under request.userId through
        // saveFavorites, not removed.
        return result.map { response ->
            localDataSource.saveFavorites(
                request.userId,
                response
            )
            response
        }
    }
}
