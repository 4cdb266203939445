/*
 * Sends playlist like and unlike requests to the remote favorites API and wraps each reply in a
 * Result. Both methods build a cold Flow that calls favoriteContent with the request's ids and
 * action values. The Flow then maps the reply to Success with the mapped domain object, or to
 * Failure.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase.LikePlaylistRequest
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase.UnlikePlaylistRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result
import app.favorites.FavoriteResponse
import favorites2.FavoriteResponseMapper
import app.favorite.remote.FavoriteApi
import app.favorite.api.PlaylistLikeActions

internal class RemoteLikeOrUnlikePlaylistSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : PlaylistLikeActions {

    // ---- Like Playlist ----
    override fun likePlaylist(request: LikePlaylistRequest): Flow<Result<FavoriteResponse>> =
        flow {
            // Runs only when the flow is collected, so each collection sends a new request.
            val response = apiService.favoriteContent(
                request.contentId,
                request.actionType.value,
                request.actionOn.value,
                request.userId, 0
            )
            emit(response)
        }.map { response ->
            when {
                // A null isSuccess counts as success; only an explicit false, or a null response,
                // gives Failure.
                response != null && response.isSuccess != false -> Result.Success(mapper.toDomain(response))
                else -> Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    // ---- Unlike Playlist ----
    override fun unlikePlaylist(request: UnlikePlaylistRequest): Flow<Result<FavoriteResponse>> =
        flow {
            // Same endpoint as liking; only request.actionType.value tells the two apart.
            val response = apiService.favoriteContent(
                request.contentId,
                request.actionType.value,
                request.actionOn.value,
                request.userId, 0
            )
            emit(response)
        }.map { response ->
            when {
                // On failure a null msg falls back to the default text, and respCode is null when
                // the response itself is null.
                response != null && response.isSuccess != false -> Result.Success(mapper.toDomain(response))
                else -> Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }
}
