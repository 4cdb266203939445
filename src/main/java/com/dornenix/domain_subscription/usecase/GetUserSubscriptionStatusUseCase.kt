/*
 * Streams a user's subscription status through the UseCase base class. buildFlow forwards both the
 * request and the forceRefresh flag to the repository, and each SubscriptionStatus it emits
 * becomes one Response.
 */
package com.dornenix.domain_subscription.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import app.subscription3.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository2.SubscriptionStatusRepository

class GetUserSubscriptionStatusUseCase(
    configuration: UseCaseConfiguration,
    private val repo: SubscriptionStatusRepository
) : UseCase<GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest, GetUserSubscriptionStatusUseCase.Response>(configuration) {

    override fun buildFlow(
        request: SubscriptionStatusRequest,
        forceRefresh: Boolean
    ): Flow<Response> {
        // forceRefresh is passed through unchanged, so whether a refresh skips any stored status
        // is decided inside the repository, not here.
        return repo.fetchSubscriptionStatus(request, forceRefresh)
            .map {
                // map keeps the flow lazy, so a Response is built only when the repository emits a
                // status.
                Response(it)
            }
    }

    /**
     * Output of this use case
     *
     */
    data class Response (
        val subscriptionStatus: SubscriptionStatus
    ) : UseCaseResponse

    /**
     * Input of this use case
     *
     */
    data class SubscriptionStatusRequest (
        val userId: String,
        val email: String?,
        val msisdn: String?
    ) : UseCaseRequest
}
