/*
 * Asks the auth repository to resend a PIN: the request goes through unchanged, and each String
 * the repository emits becomes a ResendPinResponse, so callers see the repository's result text as
 * is.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ResendPinUseCase(
    configuration: UseCaseConfiguration,
    private val authRepo: AuthRepository
) : UseCase<ResendPinUseCase.ResendPinRequest, ResendPinUseCase.ResendPinResponse>(configuration) {

    override fun buildFlow(request: ResendPinRequest, forceRefresh: Boolean): Flow<ResendPinResponse> {
        return authRepo.resendPin(request).map { ResendPinResponse(it) }
    }

    /**
     * otpClientTitle may be null, and isLinking is null when omitted, so msisdn plus title is
     * enough to build a request.
     */
    data class ResendPinRequest(
        val msisdn: String,
        val otpClientTitle: String?,
        val isLinking: Int? = null
    ) : UseCaseRequest

    data class ResendPinResponse(val result: String) : UseCaseResponse
}
