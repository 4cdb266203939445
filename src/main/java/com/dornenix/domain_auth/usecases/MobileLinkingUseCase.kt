/*
 * Links a mobile number to a user account: buildFlow hands the whole request to the linking
 * repository and wraps each Boolean it emits in a MobileLinkingResponse, one response per
 * emission.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.LinkingRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MobileLinkingUseCase(
    configuration: UseCaseConfiguration,
    private val repo: LinkingRepository
) : UseCase<MobileLinkingUseCase.MobileLinkingRequest, MobileLinkingUseCase.MobileLinkingResponse>(configuration) {

    override fun buildFlow(request: MobileLinkingRequest, forceRefresh: Boolean): Flow<MobileLinkingResponse> {
        // map only transforms values as they arrive, so an error from the repository flow passes
        // straight through to the collector.
        return repo.linkMobile(request).map { MobileLinkingResponse(it) }
    }

    /**
     * A plain class, not a data class, so two requests with equal fields are not equal.
     */
    class MobileLinkingRequest(val userId: String, val msisdn: String, val pin: String):
        UseCaseRequest

    data class MobileLinkingResponse(val isSuccess: Boolean): UseCaseResponse
}
