/*
 * Looks up a user by msisdn as a use case: AuthRepository.getUserByMsisdn receives the request
 * itself, and every User it emits is wrapped in a GetUserByMsisdnResponse.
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

class GetUserByMsisdnUseCase(
    configuration: UseCaseConfiguration,
    private val authRepository: AuthRepository
) :
    UseCase<GetUserByMsisdnUseCase.GetUserByMsisdnRequest, GetUserByMsisdnUseCase.GetUserByMsisdnResponse>(
        configuration
    ) {
    override fun buildFlow(
        request: GetUserByMsisdnRequest,
        showLoading: Boolean
    ): Flow<GetUserByMsisdnResponse> {
        return authRepository.getUserByMsisdn(request).map {
            GetUserByMsisdnResponse(it)
        }
    }

    /**
     * user is non-null, so the repository flow has to emit User values rather than nulls.
     */
    data class GetUserByMsisdnResponse(val user: User) : UseCaseResponse

    /**
     * A plain class, not a data class, so two requests with the same msisdn are not equal.
     */
    class GetUserByMsisdnRequest(val msisdn: String) : UseCaseRequest
}
