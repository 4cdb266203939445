/*
 * Gives song like and unlike requests the same remote-then-local path used for playlists. Each
 * method sends its request to the remote song actions and runs the result through mapResult. For
 * every FavoriteResponse the flow emits, it saves the value for request.userId before passing it
 * downstream. The save runs inside map, so nothing is saved unless the returned flow is collected.
 * A save that throws ends the flow before that value is emitted.
 */
package com.dornenix.data_favorite_repository.respository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.LikeSongUseCase
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import app.favorite.api.SongLikeActions
import app.favorite.LikeSongSource

class LikeOrUnlikeSongRepositoryImpl(
    private val remoteDataSource: SongLikeActions,
    private val localDataSource: LocalLikeContentSource
) : LikeSongSource {
    override fun unlikeSong(
        request: UnlikeSongUseCase.UnlikeSongRequest
    ): Flow<FavoriteResponse> {

        val result =
            remoteDataSource.unlikeSong(request)
                .mapResult()
        // Store each remote response locally before passing it on
        return result.map { favoriteSongs ->
            localDataSource.saveFavorites(
                request.userId,
                favoriteSongs
            )
            // Emitting the saved value unchanged means downstream sees it only after saveFavorites
            // has returned.
            favoriteSongs
        }
    }

    override fun likeSong(
        request: LikeSongUseCase.LikeSongRequest
    ): Flow<FavoriteResponse> {

        val result =
            remoteDataSource.likeSong(request)
                .mapResult()

        // Liking uses the same store-then-emit step as unliking and writes the response under the
        // same user id.
        return result.map { favoriteSongs ->

            localDataSource.saveFavorites(
                request.userId,
                favoriteSongs
            )

            favoriteSongs
        }
    }
}
