/*
 * Turns the repository's wallet-subscription call into a use case. buildFlow passes the Request,
 * with all its fields, unchanged to the repository and wraps each ApiMessage it emits in a
 * Response.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import app.subscription3.ApiMessage
import repository2.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeUserWalletUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repo: SubscriptionRepository
) :
    UseCase<SubscribeUserWalletUseCase.Request, SubscribeUserWalletUseCase.Response>(
        configuration
    ) {

    /**
     * forceRefresh is not read, so each call goes to the repository. The returned flow gives
     * exactly one Response for each message the repository flow emits.
     */
    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> =
        repo.subscribeUserWallet(request).map { Response(it) }

    data class Request(
        val campaign: String,
        val msisdn: String,
        val cnic: String? = null,
        val email: String = "",
        val packageId: Long,
        val paymentMethodId: Long,
        val userId: String,
        ) :
        UseCase.UseCaseRequest

    data class Response(val buySubscription: ApiMessage) : UseCase.UseCaseResponse

}
