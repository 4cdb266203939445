/*
 * Sends album like and unlike requests to the favorite API and reports each outcome as a Result in
 * a Flow. Each method builds a cold flow that makes one favoriteContent call when collected, then
 * maps the reply to a Success through the mapper or to a Failure carrying the server message and
 * code.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase
import app.favorite.remote.FavoriteApi
import favorites2.FavoriteResponseMapper
import app.favorites.FavoriteResponse
import app.favorite.api.AlbumLikeActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteLikeOrUnlikeAlbumSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : AlbumLikeActions {

    /**
     * Any exception from favoriteContent is not caught here, so it reaches whoever collects the
     * flow.
     */
    override fun likeAlbum(request: LikeAlbumUseCase.LikeAlbumRequest): Flow<Result<FavoriteResponse>> {
        // Nothing is sent until collection, and each new collector repeats the request.
        return flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response ->
            // A missing success flag counts as success; only an explicit false or no response fails.
            if (response != null && response.isSuccess != false) {
                Result.Success(mapper.toDomain(response))
            } else {
                // A null response yields the fixed fallback message with a null code.
                Result.Failure(
                    response?.msg ?: "Something Went Wrong",
                    response?.respCode
                )
            }
        }
    }

    /**
     * Takes the same path as likeAlbum; the server tells the two apart only by
     * request.actionType.value.
     */
    override fun unlikeAlbum(request: UnlikeAlbumUseCase.UnlikeAlbumRequest): Flow<Result<FavoriteResponse>> {
        return flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                Result.Success(mapper.toDomain(response))
            } else {
                Result.Failure(
                    response?.msg ?: "Something Went Wrong",
                    response?.respCode
                )
            }
        }
    }
}
