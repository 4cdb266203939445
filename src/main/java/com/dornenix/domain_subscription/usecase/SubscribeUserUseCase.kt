/*
 * Sends a subscription purchase to the subscription repository and wraps each ApiMessage the
 * returned flow emits in a SubscribeUserResponse. Because map is one-to-one, responses come out in
 * the same order and number as the repository's emissions.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.subscription3.ApiMessage
import repository2.SubscriptionRepository

class SubscribeUserUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: SubscriptionRepository
) :  UseCase<SubscribeUserUseCase.SubscribeUserRequest, SubscribeUserUseCase.SubscribeUserResponse>(
    configuration
) {
    override fun buildFlow(
        useCaseRequest: SubscribeUserRequest,
        forceRefresh: Boolean
    ): Flow<SubscribeUserResponse> {
        return repository.subscribeUser(useCaseRequest).map {
            SubscribeUserResponse(buySubscription = it)
        }
    }

    data class SubscribeUserResponse(val buySubscription: ApiMessage): UseCaseResponse

    /**
     * subFrom and subType default to "ANDROID" and "S", so callers set them only to override those
     * values. campaign has no default and must always be supplied.
     */
    data class SubscribeUserRequest(
        val msisdn: String,
        val packageId: Long,
        val paymentMethodId: Long,
        val userId: String,
        val subFrom: String = "ANDROID",
        val subType: String = "S",
        val campaign: String
    ): UseCaseRequest
}
