/*
 * Turns album follow and unfollow requests into one remote favorite call and wraps the answer in a
 * Result flow. Both methods send the same API method the request's content id, action type value,
 * target value, user id and a trailing 0. The request fields, not the method called, decide the
 * action. Each returned flow is cold: the call runs only when collected, emits once, then maps.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.data_favorite_remote.networking.model.FavoriteApiResponse
import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase
import app.favorite.remote.FavoriteApi
import favorites2.FavoriteResponseMapper
import app.favorites.FavoriteResponse
import app.favorite.api.AlbumFavoriteActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteFollowOrUnfollowAlbumSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : AlbumFavoriteActions {

    override fun unfollowAlbum(request: UnfollowAlbumUseCase.Request): Flow<Result<FavoriteResponse>> {
        return flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response: FavoriteApiResponse? ->
            if (response != null && response.isSuccess != false) Result.Success(mapper.toDomain(response))
            else Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
    }

    /**
     * Same call and mapping as unfollowAlbum, for the follow request type.
     */
    override fun followAlbum(request: FollowAlbumUseCase.FollowAlbumRequest): Flow<Result<FavoriteResponse>> {
        return flow {
            emit(
                apiService.favoriteContent(
                    request.contentId,
                    request.actionType.value,
                    request.actionOn.value,
                    request.userId, 0
                )
            )
        }.map { response: FavoriteApiResponse? ->
            if (response != null && response.isSuccess != false) Result.Success(mapper.toDomain(response))
            else Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
    }
}
