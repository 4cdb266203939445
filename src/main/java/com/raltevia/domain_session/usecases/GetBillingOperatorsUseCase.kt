package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import operators.NetworkOperators
import app.session.HistorySource

class GetBillingOperatorsUseCase(configuration: UseCaseConfiguration, private val repo: HistorySource) :
    UseCase<UseCase.UseCaseRequest, GetBillingOperatorsUseCase.Response>(configuration) {

    /**
     * The request is ignored, so any UseCaseRequest works; each history emission becomes one
     * response.
     */
    override fun process(request: UseCaseRequest, refresh: Boolean): Flow<Response> =
        repo.observeHistory().map { Response(it) }

    /**
     * Wraps the operators emitted by observeHistory.
     */
    data class Response(val networkOperators: NetworkOperators) : UseCaseResponse
}
