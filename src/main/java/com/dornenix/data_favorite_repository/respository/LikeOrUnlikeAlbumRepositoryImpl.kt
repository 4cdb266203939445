package com.dornenix.data_favorite_repository.respository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.playlists.LocalLikeContentSource
import app.favorites.FavoriteResponse
import app.favorite.api.AlbumLikeActions
import app.favorite.LikeAlbumSource

/**
 * Repository functions to like and unlike an album.
 * Updates the local source on each response.
 */
internal class LikeOrUnlikeAlbumRepositoryImpl(
    private val remoteDataSource: AlbumLikeActions,
    private val localDataSource: LocalLikeContentSource,
) : LikeAlbumSource {

    /**
     * Nothing runs until the returned flow is collected; collecting twice sends the request twice.
     */
    override fun likeAlbum(
        request: LikeAlbumUseCase.LikeAlbumRequest
    ): Flow<FavoriteResponse> {
        // The local update finishes before each response reaches the collector. If it throws, the
        // flow fails and that response is not emitted.
        return remoteDataSource.likeAlbum(request).mapResult().onEach { response ->
            localDataSource.saveFavorites(request.userId, response)
        }
    }

    override fun unlikeAlbum(
        request: UnlikeAlbumUseCase.UnlikeAlbumRequest
    ): Flow<FavoriteResponse> {
        // Unlike writes through the same saveFavorites call as like, keyed by the request's user.
        return remoteDataSource.unlikeAlbum(request).mapResult().onEach { response ->
            localDataSource.saveFavorites(request.userId, response)
        }
    }
}
