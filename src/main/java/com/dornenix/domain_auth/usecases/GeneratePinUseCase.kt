/*
 * Exposes PIN generation as a use case: the request, holding an msisdn and an optional pin, goes
 * as is to AuthRepository.generatePin, and each String emitted comes back wrapped in a
 * GeneratePinResponse.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GeneratePinUseCase(
    configuration: UseCaseConfiguration,
    private val authRepository: AuthRepository
) :
    UseCase<GeneratePinUseCase.GeneratePinRequest, GeneratePinUseCase.GeneratePinResponse>(
        configuration
    ) {
    override fun buildFlow(
        request: GeneratePinRequest,
        showLoading: Boolean
    ): Flow<GeneratePinResponse> {
        return authRepository.generatePin(request).map { GeneratePinResponse(it) }

    }

    data class GeneratePinResponse(val result: String) : UseCaseResponse

    /**
     * pin may be null; this class passes it on without checking, so the repository decides what a
     * missing pin means.
     */
    class GeneratePinRequest(val msisdn: String, val pin: String? ) : UseCaseRequest
}
