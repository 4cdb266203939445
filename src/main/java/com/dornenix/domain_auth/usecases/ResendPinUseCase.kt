package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Asks AuthRepository to send the PIN again; each string the repository emits is wrapped unchanged
 * as one Response.
 */
class ResendPinUseCase(
    configuration: UseCaseConfiguration,
    private val authRepo: AuthRepository
) : UseCase<ResendPinUseCase.Request, ResendPinUseCase.Response>(configuration) {

    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> {
        return authRepo.resendPin(request).map { Response(it) }
    }

    /**
     * isLinking defaults to null, so callers outside a linking flow can omit it; otpClientTitle
     * has no default and must be passed, even as null.
     */
    data class Request(
        val msisdn: String,
        val otpClientTitle: String?,
        val isLinking: Int? = null
    ) : UseCaseRequest

    data class Response(val result: String) : UseCaseResponse
}
