/*
 * Provides a JazzCash payment URL lookup as a use case. buildFlow hands the request to the
 * repository and wraps each URL string it emits in a Response.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository2.JazzCashPaymentUrlRepository

class GetJazzCashPaymentUrlUseCase (
    configuration: UseCaseConfiguration,
    private val repo: JazzCashPaymentUrlRepository
) : UseCase<GetJazzCashPaymentUrlUseCase.PaymentUrlRequest, GetJazzCashPaymentUrlUseCase.Response>(configuration) {

    override fun buildFlow(request: PaymentUrlRequest, forceRefresh: Boolean): Flow<Response> {
        return repo.fetchJazzCashPaymentUrl(request).map {
            Response(it)
        }
    }

    data class Response(
        val url: String
    ) : UseCaseResponse

    /**
     * All three fields are required, and the repository receives this request object as it is, so
     * these fields are the whole input of the lookup.
     */
    data class PaymentUrlRequest(
        val packageId: Long,
        val userId: String,
        val mobileNumber: String
    ) : UseCaseRequest
}
