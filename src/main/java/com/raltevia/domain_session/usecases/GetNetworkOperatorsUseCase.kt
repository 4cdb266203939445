/*
 * Turns the current network operators from HistorySource into a use-case stream. Each value that
 * observeCurrent emits is wrapped in a Response.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import operators.NetworkOperators
import app.session.HistorySource

class GetNetworkOperatorsUseCase (
    configuration: UseCase.UseCaseConfiguration,
    private val networkOperatorsRepository: HistorySource 
) : UseCase<UseCase.UseCaseRequest, GetNetworkOperatorsUseCase.Response>(configuration) {

    /**
     * Neither the request nor forceRefresh is read, so every caller gets the same observeCurrent
     * stream.
     */
    override fun buildFlow(request: UseCase.UseCaseRequest, forceRefresh: Boolean): Flow<Response> {
        return networkOperatorsRepository.observeCurrent().map { Response(it) }
    }

    data class Response(val networkOperators: NetworkOperators) : UseCase.UseCaseResponse
}
