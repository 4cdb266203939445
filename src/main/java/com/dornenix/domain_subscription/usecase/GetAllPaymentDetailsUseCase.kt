/*
 * Turns the repository's stream of payment-detail lists into use-case responses. buildFlow passes
 * the request unchanged to fetchAllPaymentDetails and wraps each emitted list in its own Response,
 * so there is one Response per emission.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_subscription.entity.PaymentDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository2.PaymentDetailsRepository

class GetAllPaymentDetailsUseCase(
    configuration: UseCaseConfiguration,
    private val paymentDetailsRepo: PaymentDetailsRepository
) : UseCase<GetAllPaymentDetailsUseCase.PaymentDetailsRequest, GetAllPaymentDetailsUseCase.Response>(configuration) {

    override fun buildFlow(request: PaymentDetailsRequest, forceRefresh: Boolean): Flow<Response> {
        return paymentDetailsRepo.fetchAllPaymentDetails(request).map {
            Response(it)
        }
    }

    data class Response(
        val paymentDetails: List<PaymentDetails>
    ) : UseCaseResponse

    /**
     * Both fields have defaults, so a request can be built with only the email, only the msisdn,
     * or neither.
     */
    data class PaymentDetailsRequest(
        val email: String = "",
        val msisdn: String = ""
    ) : UseCaseRequest

}
