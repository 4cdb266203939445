/*
 * Exposes the mobile number held by MobileNumberStore as a use-case flow. buildFlow hands the
 * whole Request to observeMobileNumber and wraps each emitted value in a Response.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.MobileNumberStore

class GetMobileNumberUseCase (
    private var configuration: UseCase.UseCaseConfiguration,
    private val mobileNumberRepository: MobileNumberStore
) : UseCase<GetMobileNumberUseCase.Request, GetMobileNumberUseCase.Response>(configuration) {

    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> {
        // forceRefresh is not read here. Only the request's shouldFetchFreshData, which defaults
        // to false, reaches the store.
        return mobileNumberRepository.observeMobileNumber(request).map { Response(it) }
    }

    data class Request(
        val shouldFetchFreshData: Boolean = false
    ) : UseCase.UseCaseRequest

    data class Response(val msisdn: String) : UseCase.UseCaseResponse
}
