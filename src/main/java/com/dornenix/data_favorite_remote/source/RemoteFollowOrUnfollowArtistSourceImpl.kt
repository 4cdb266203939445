/*
 * Sends artist follow and unfollow actions to the remote favorite API and returns the outcome as a
 * flow of Result. Each method builds a cold flow that calls favoriteContent with the request's
 * content id, action type value, target value, user id and a fixed 0. It then maps the reply to
 * Success through the mapper, or to Failure with a message and code. Exceptions thrown by the API
 * call are not caught here and reach the collector.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.domain_favorite.usecase.FollowArtistUseCase.FollowArtistRequest
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase
import app.favorite.remote.FavoriteApi
import favorites2.FavoriteResponseMapper
import app.favorites.FavoriteResponse
import app.favorite.api.ArtistFavoriteActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

internal class RemoteFollowOrUnfollowArtistSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : ArtistFavoriteActions {

    override fun unfollowArtist(request: UnfollowArtistUseCase.Request): Flow<Result<FavoriteResponse>> {
        // The API call runs only when the flow is collected, and runs again for every new
        // collector.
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
            // Only an explicit isSuccess == false counts as a failure
            when {
                response != null && response.isSuccess != false -> {
                    Result.Success(mapper.toDomain(response))
                }

                else -> {
                    // When response is null, the code is null and the fixed fallback text is used.
                    Result.Failure(
                        response?.msg ?: "Something Went Wrong",
                        response?.respCode
                    )
                }
            }
        }
    }

    /**
     * Builds the same call as unfollowArtist. Only the action type carried in the request tells
     * the server to follow rather than unfollow.
     */
    override fun followArtist(request: FollowArtistRequest): Flow<Result<FavoriteResponse>> {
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
            // Only an explicit isSuccess == false counts as a failure
            when {
                response != null && response.isSuccess != false -> {
                    Result.Success(mapper.toDomain(response))
                }

                else -> {
                    Result.Failure(
                        response?.msg ?: "Something Went Wrong",
                        response?.respCode
                    )
                }
            }
        }
    }
}
