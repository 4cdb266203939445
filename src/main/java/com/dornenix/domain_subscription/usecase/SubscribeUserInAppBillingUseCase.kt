/*
 * Forwards an in-app billing subscription to the subscription repository and wraps each String the
 * returned flow emits in an InAppBillingResponse. The request carries purchase details plus
 * renewal, subscription and unsubscribe flags. None of them are read or checked here, so the
 * request reaches the repository as built.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository2.SubscriptionRepository

class SubscribeUserInAppBillingUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: SubscriptionRepository
) :
    UseCase<SubscribeUserInAppBillingUseCase.InAppBillingRequest, SubscribeUserInAppBillingUseCase.InAppBillingResponse>(
        configuration
    ) {
    override fun buildFlow(
        useCaseRequest: InAppBillingRequest,
        forceRefresh: Boolean
    ): Flow<InAppBillingResponse> {
        return repository.subscribeUserInAppBilling(useCaseRequest).map {
            InAppBillingResponse(message = it)
        }
    }

    data class InAppBillingResponse(val message: String) : UseCaseResponse

    data class InAppBillingRequest(
        val packageId: Long,
        val userId: String,
        val subType: String,
        val purchaseToken: String,
        val isRenewUser: Boolean,
        val isSubscribed: Boolean,
        val expiryDateInMiliSeconds: String,
        val isUnsubscribe: Boolean,
        val utm_campaign: String
    ) : UseCaseRequest
}
