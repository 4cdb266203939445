/*
 * Turns the repository's unsubscribe call into a use case. The Request holds only the user id and
 * goes unchanged to the repository, and each ApiMessage it emits is wrapped in a Response.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import app.subscription3.ApiMessage
import repository2.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UnsubscribeUserUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repo: SubscriptionRepository
) :
    UseCase<UnsubscribeUserUseCase.Request, UnsubscribeUserUseCase.Response>(
        configuration
    ) {

    /**
     * forceRefresh has no effect on this call.
     */
    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> =
        repo.unsubscribeUser(request).map { Response(it) }

    data class Request(
        val userId: String,
        ) :
        UseCase.UseCaseRequest

    data class Response(val buySubscription: ApiMessage) : UseCase.UseCaseResponse

}
