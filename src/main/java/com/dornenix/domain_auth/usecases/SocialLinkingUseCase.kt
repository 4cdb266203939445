/*
 * Links a social sign-in account to a user: the request, with its token and SocialProvider
 * platform, goes whole to the linking repository, and each Boolean emitted becomes a Response.
 */
package com.dornenix.domain_auth.usecases

import app.auth.provider.SocialProvider
import app.auth.repository.LinkingRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SocialLinkingUseCase(
    configuration: UseCaseConfiguration,
    private val repo: LinkingRepository
) : UseCase<SocialLinkingUseCase.SocialLinkingRequest, SocialLinkingUseCase.Response>(configuration) {

    override fun buildFlow(request: SocialLinkingRequest, forceRefresh: Boolean): Flow<Response> {
        return repo.linkSocial(request).map { Response(it) }
    }

    class SocialLinkingRequest(
        val userId: String,
        val tokenId: String,
        val platform: SocialProvider
    ): UseCaseRequest

    /**
     * Outside this class it is named SocialLinkingUseCase.Response, which keeps it apart from
     * UpdateLastLoginUseCase.Response.
     */
    data class Response(val isSuccess: Boolean):UseCaseResponse
}
