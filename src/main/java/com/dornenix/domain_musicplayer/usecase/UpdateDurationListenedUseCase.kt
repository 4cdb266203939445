/*
 * Sends how long a user listened to a piece of content to the player actions and turns the boolean
 * reply into a response. The request carries identifiers, a campaign value, and both a listened
 * duration and a total listened duration. buildFlow passes the request on unchanged and maps each
 * emitted flag.
 */
package com.dornenix.domain_musicplayer.usecase

import app.player.repository.PlayerActions
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpdateDurationListenedUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: PlayerActions
) : UseCase<UpdateDurationListenedUseCase.UpdateDurationListenedRequest, UpdateDurationListenedUseCase.UpdateDurationListenedResponse>(
    configuration
) {

    override fun buildFlow(
        request: UpdateDurationListenedRequest, error: Boolean
    ): Flow<UpdateDurationListenedResponse> {
        return repo.updateDurationListened(request).map {
            // Each boolean the repository emits becomes one response, and isUpdated keeps its
            // value as is.
            UpdateDurationListenedResponse(isUpdated = it)
        }
    }


    data class UpdateDurationListenedResponse(
        val isUpdated: Boolean
    ) : UseCaseResponse


    data class UpdateDurationListenedRequest(
        val userId: String,
        val contentId: Long,
        val msisdn: String,
        val durationListened: Int,
        val totalDurationListened: Int,
        val campaign: String
    ) : UseCaseRequest
}
