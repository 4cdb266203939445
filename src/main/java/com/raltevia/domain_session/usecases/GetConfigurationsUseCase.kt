package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import app.config.Configurations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.SessionStore

/**
 * The configuration is also kept here as a mutable property, separate from the copy handed to the
 * base class.
 */
class GetConfigurationsUseCase(private var configuration: UseCaseConfiguration, private val configurationRepo: SessionStore) :
    UseCase<GetConfigurationsUseCase.GetConfigurationsRequest, GetConfigurationsUseCase.Response>(configuration) {

    /**
     * Carries no data; the request only selects this use case.
     */
    class GetConfigurationsRequest : UseCaseRequest

    data class Response(val configuration: Configurations) : UseCaseResponse

    /**
     * Emits a response for every profile emission, so collectors see later changes too.
     */
    override fun process(request: GetConfigurationsRequest, refresh: Boolean): Flow<Response> =
    configurationRepo.observeProfile().map { Response(it) }
}
