/*
 * Requests a user's liked and followed ids from the remote favorites API and exposes the outcome
 * as a one-item Flow of Result, mapping success through the mapper and failure into a message and
 * code.
 */
package com.dornenix.data_favorite_remote.source

import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest
import app.favorites.FavoriteResponse
import favorites2.FavoriteResponseMapper
import app.favorite.remote.FavoriteApi
import app.favorite.api.LikedAndFollowedIdsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteGetAllLikedAndFollowedIdsSourceImpl(
    private val apiService: FavoriteApi,
    private val mapper: FavoriteResponseMapper
) : LikedAndFollowedIdsSource {

    override fun getAllLikedAndFollowedIds(request: GetAllLikedAndFollowedIdsRequest): Flow<Result<FavoriteResponse>> {
        // The call runs only when the flow is collected, and again on each collection.
        return flow { emit(apiService.getLikedAndFollowedIds(request.userId)) }
            .map { response ->
                // A missing success flag counts as success; only an explicit false fails.
                if (response != null && response.isSuccess != false) {
                    Result.Success(mapper.toDomain(response))
                } else {
                    // A null response yields the default message with a null code.
                    Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
                }
            }
    }
}
