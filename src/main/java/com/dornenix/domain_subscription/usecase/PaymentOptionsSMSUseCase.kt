/*
 * Fetches payment-option SMS text for a user by passing the whole request to the repository and
 * wrapping each String the returned flow emits in an SmsResponse.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository2.PaymentOptionsSmsRepository

class PaymentOptionsSMSUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PaymentOptionsSmsRepository
) : UseCase<PaymentOptionsSMSUseCase.SmsRequest, PaymentOptionsSMSUseCase.SmsResponse>(configuration) {
    override fun buildFlow(
        useCaseRequest: SmsRequest,
        forceRefresh: Boolean
    ): Flow<SmsResponse> {
        return repository.fetchPaymentOptionsSms(useCaseRequest).map {
            SmsResponse(message = it)
        }
    }

    data class SmsResponse(val message: String): UseCaseResponse

    /**
     * shouldTriggerApi only travels inside the request to the repository, since this class never
     * reads it.
     */
    data class SmsRequest(val userId: String, val shouldTriggerApi: Boolean): UseCaseRequest
}
