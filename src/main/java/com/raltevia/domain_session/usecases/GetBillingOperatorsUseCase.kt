/*
 * Exposes the history source's observed NetworkOperators as a stream of responses, one per
 * emission. It accepts any UseCaseRequest and ignores both the request and the refresh flag.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import operators.NetworkOperators
import app.session.HistorySource

class GetBillingOperatorsUseCase(configuration: UseCaseConfiguration, private val repo: HistorySource) :
    UseCase<UseCase.UseCaseRequest, GetBillingOperatorsUseCase.GetBillingOperatorsResponse>(configuration) {

    override fun buildFlow(request: UseCaseRequest, refresh: Boolean): Flow<GetBillingOperatorsResponse> =
        repo.observeHistory().map { GetBillingOperatorsResponse(it) }

    data class GetBillingOperatorsResponse(val networkOperators: NetworkOperators) : UseCaseResponse
}
