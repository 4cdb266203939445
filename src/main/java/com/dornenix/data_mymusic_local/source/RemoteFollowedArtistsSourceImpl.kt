/*
 * Fetches one page of a user's followed artists, passing user id, offset and limit to the followed
 * service. It maps the single reply to Success with Content items or to Failure, and repeats the
 * call on every collection.
 */
package com.dornenix.data_mymusic_local.source

import app.mapper2.FollowedArtistsMapper
import app.mymusic.repository.FollowedArtistsRepository
import app.network.content.FollowedService
import app.result.Result
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteFollowedArtistsSourceImpl constructor(
    private val apiService: FollowedService,
    private val followedArtistsApiModelMapper: FollowedArtistsMapper
) : FollowedArtistsRepository {

    override fun getFollowedArtists(request: GetFollowedArtistsUseCase.FollowedArtistsRequest):
            Flow<Result<List<Content>>> {
        // Nothing runs until the flow is collected, and each collector triggers its own request.
        return flow {
            emit(
                apiService.getFollowedArtists(
                    request.userId,
                    request.offset, request.limit
                )
            )
        }.map { result ->
            if (result != null && result.isSuccess != false) {
                // Reached when the reply is non-null and isSuccess is true or null.
                Result.Success(followedArtistsApiModelMapper.toContents(result))
            } else {
                // A reply's own msg is preferred, and the fallback text applies only when msg is
                // null or the reply is missing.
                Result.Failure(result?.msg ?: "Something Went Wrong", result?.respCode)
            }
        }
    }
}
