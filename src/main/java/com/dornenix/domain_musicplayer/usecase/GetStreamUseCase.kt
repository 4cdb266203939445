/*
 * Wraps the player's stream lookup as a use case. buildFlow hands the request to the player
 * actions, sets the liked flag on each stream result for the requesting user, and wraps it in a
 * response.
 */
package com.dornenix.domain_musicplayer.usecase

import app.favorite.SongLikeStatusSource
import app.player.model.Stream
import app.player.repository.PlayerActions
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetStreamUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: PlayerActions,
    private val dormeTorRepo: SongLikeStatusSource,
) : UseCase<GetStreamUseCase.GetStreamRequest, GetStreamUseCase.GetStreamResponse>(
    configuration
) {
    override fun buildFlow(
        request: GetStreamRequest,
        error: Boolean
    ): Flow<GetStreamResponse> {
        return repo.getStream(request).map {
            // The like status is fetched once per emitted stream. If the status or its id set is
            // null, the track is treated as not liked.
            val likeStatus = dormeTorRepo.getLikeStatus(request.userId)
            // The stream's own id is matched against the liked ids. The flag is written onto the
            // received stream object before it is wrapped.
            it.trackDetails.isLiked =
                likeStatus?.dormeTorIds?.contains(it.id) == true
            GetStreamResponse(it)
        }
    }

    data class GetStreamResponse(
        val Stream: Stream
    ) : UseCaseResponse

    class GetStreamRequest(
        val contentId: Long,
        val userId: String,
        val type: String
    ) : UseCaseRequest
}
