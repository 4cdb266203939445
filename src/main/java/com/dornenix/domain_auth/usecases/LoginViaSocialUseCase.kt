/*
 * Runs a social sign-in as a use case: the token-and-platform request goes unchanged to
 * AuthRepository.loginViaSocial, and each User emitted is wrapped in a LoginViaSocialResponse.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.User

class LoginViaSocialUseCase(
    configuration: UseCaseConfiguration,
    private val authRepository: AuthRepository
) :
    UseCase<LoginViaSocialUseCase.LoginViaSocialRequest, LoginViaSocialUseCase.LoginViaSocialResponse>(
        configuration
    ) {
    override fun buildFlow(
        request: LoginViaSocialRequest,
        showLoading: Boolean
    ): Flow<LoginViaSocialResponse> {
        return authRepository.loginViaSocial(request).map { LoginViaSocialResponse(it) }
    }

    data class LoginViaSocialResponse(val result: User) : UseCaseResponse

    /**
     * Both fields are plain strings; nothing here limits the platform values, so the repository
     * decides which are accepted.
     */
    class LoginViaSocialRequest(val tokenId: String, val platform: String): UseCaseRequest
}
