/*
 * Asks the auth repository to update a user's last login: the request with userId and msisdn goes
 * whole to the repository, and each Boolean it emits is wrapped in a Response.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpdateLastLoginUseCase(
    configuration: UseCaseConfiguration,
    private val authRepo: AuthRepository
) : UseCase<UpdateLastLoginUseCase.UpdateLastLoginRequest, UpdateLastLoginUseCase.Response>(configuration) {

    override fun buildFlow(request: UpdateLastLoginRequest, forceRefresh: Boolean): Flow<Response> {
        return authRepo.updateLastLogin(request).map { Response(it) }
    }

    data class Response(val isSuccess: Boolean): UseCaseResponse
    /**
     * Requests compare by identity, while Response, a data class, compares by isSuccess, so
     * Response(true) == Response(true).
     */
    class UpdateLastLoginRequest(val userId:String, val msisdn: String):UseCaseRequest
}
