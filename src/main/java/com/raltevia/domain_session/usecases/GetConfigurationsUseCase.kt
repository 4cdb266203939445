/*
 * Streams Configurations from the session store's observeProfile, wrapping each emission in a
 * response. The request carries no data, and the refresh flag is ignored.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import app.config.Configurations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.SessionStore

class GetConfigurationsUseCase(private var configuration: UseCaseConfiguration, private val configurationRepo: SessionStore) :
    UseCase<GetConfigurationsUseCase.GetConfigurationsRequest, GetConfigurationsUseCase.GetConfigurationsResponse>(configuration) {

    class GetConfigurationsRequest : UseCaseRequest

    /**
     * A data class, so two responses holding equal configurations compare equal.
     */
    data class GetConfigurationsResponse(val configuration: Configurations) : UseCaseResponse

    override fun buildFlow(request: GetConfigurationsRequest, refresh: Boolean): Flow<GetConfigurationsResponse> =
    configurationRepo.observeProfile().map { GetConfigurationsResponse(it) }
}
