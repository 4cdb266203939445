/*
 * Sends a like or unlike for one piece of content through the favorites API and turns the reply
 * into a stream of Result values. Each method builds a cold flow that makes one API call when
 * collected and emits its response. It then maps that response to a Failure carrying the server
 * message or a fallback plus the response code, or to a Success with the mapper's domain
 * FavoriteResponse. The two methods have identical bodies.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.data_favorite_remote.networking.model.FavoriteApiResponse
import com.dornenix.domain_favorite.usecase.LikeSongUseCase
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase
import favorites2.FavoriteResponseMapper
import app.favorite.remote.FavoriteApi
import app.favorites.FavoriteResponse
import app.favorite.api.SongLikeActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteLikeOrUnlikeSongSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : SongLikeActions {

    /**
     * The call runs only when the flow is collected and again on each new collection; exceptions
     * from favoriteContent are not caught here and reach the collector.
     */
    override fun unlikeSong(request: UnlikeSongUseCase.UnlikeSongRequest): Flow<Result<FavoriteResponse>> = flow {
        emit(
            apiService.favoriteContent(
                request.contentId,
                request.actionType.value,
                request.actionOn.value,
                request.userId, 0
            )
        )
    }.map { response: FavoriteApiResponse? ->
        // Only a missing response or an explicit unsuccessful flag counts as a failure
        if (response == null || response.isSuccess == false) {
            // A null isSuccess does not count as failure; with a null response the fallback text
            // is used and the code is null.
            val message = response?.msg ?: "Something Went Wrong"
            Result.Failure(message, response?.respCode)
        } else {
            // The mapper only ever receives a non-null response.
            val mapped = mapper.toDomain(response)
            Result.Success(mapped)
        }
    }

    /**
     * Behaves like unlikeSong, so the request's own actionType value is the only thing that tells
     * the API which action to apply.
     */
    override fun likeSong(request: LikeSongUseCase.LikeSongRequest): Flow<Result<FavoriteResponse>> = flow {
        emit(
            apiService.favoriteContent(
                request.contentId,
                request.actionType.value,
                request.actionOn.value,
                request.userId, 0
            )
        )
    }.map { response: FavoriteApiResponse? ->
        if (response == null || response.isSuccess == false) {
            val message = response?.msg ?: "Something Went Wrong"
            Result.Failure(message, response?.respCode)
        } else {
            val mapped = mapper.toDomain(response)
            Result.Success(mapped)
        }
    }
}
