/*
 * Follows or unfollows a playlist by sending the request's content id, action type, action target
 * and user id to one remote favorite endpoint, then wrapping the reply in a Result. Both methods
 * have the same body, so only the request's action type value tells a follow from an unfollow.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase
import app.favorite.remote.FavoriteApi
import favorites2.FavoriteResponseMapper
import app.favorites.FavoriteResponse
import app.favorite.api.PlaylistFavoriteActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteFollowOrUnfollowPlaylistSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : PlaylistFavoriteActions {

    /**
     * The flow is cold, so the call runs on each collection, and exceptions it throws reach the
     * collector instead of becoming a Failure.
     */
    override fun unfollowPlaylist(request: UnfollowPlaylistUseCase.Request): Flow<Result<FavoriteResponse>> =
        flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response ->
            if (response == null || response.isSuccess == false) {
                // Only a null response or an explicit false counts as failure; the respCode is
                // null when there is no response.
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            } else {
                Result.Success(mapper.toDomain(response))
            }
        }


    override fun followPlaylist(request: FollowPlaylistUseCase.FollowPlaylistRequest): Flow<Result<FavoriteResponse>> =
        flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response ->
            if (response == null || response.isSuccess == false) {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            } else {
                // Mirrors unfollowPlaylist's mapping, so change both together.
                Result.Success(mapper.toDomain(response))
            }
        }
}
