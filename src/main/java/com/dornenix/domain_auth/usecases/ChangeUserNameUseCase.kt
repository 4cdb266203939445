/*
 * Wraps a user-name change as a use case: the request goes unchanged to
 * AuthRepository.changeUserName, and each String the returned flow emits is wrapped in a
 * ChangeUserNameResponse.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChangeUserNameUseCase(configuration: UseCaseConfiguration, private val authRepository: AuthRepository): UseCase<ChangeUserNameUseCase.ChangeUserNameRequest, ChangeUserNameUseCase.ChangeUserNameResponse>(
    configuration
) {
    override fun buildFlow(
        request: ChangeUserNameRequest,
        showLoading: Boolean
    ): Flow<ChangeUserNameResponse> {
        // The whole request, with userId and name, goes to the repository; map keeps its emissions
        // one for one, so an empty flow yields no response.
        return authRepository.changeUserName(request).map {
            ChangeUserNameResponse(it)
        }
    }

    data class ChangeUserNameResponse(val result: String) : UseCaseResponse

    class ChangeUserNameRequest(val userId: String, val name: String) : UseCaseRequest
}
