/*
 * Exposes the install-report state from InstallReportStore as a use-case flow. buildFlow passes
 * the whole Request to observeReportState and wraps each emitted Boolean in a Response.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.InstallReportStore

class ReportAppInstalledUseCase (
    private var configuration: UseCase.UseCaseConfiguration,
    private val appInstallRepository: InstallReportStore
) : UseCase<ReportAppInstalledUseCase.Request, ReportAppInstalledUseCase.Response>(configuration) {

    /**
     * forceRefresh is not read, so only the Request's fields reach the store.
     */
    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> {
        return appInstallRepository.observeReportState(request).map { Response(it) }
    }

    /**
     * Carries the UTM fields and gclid as given. sendCallbackEnabled defaults to false, so callers
     * must pass true to enable it.
     */
    data class Request(
        val utmSource: String,
        val utmMedium: String,
        val utmTerm: String,
        val utmContent: String,
        val utmCampaign: String,
        val gclid: String,
        val sendCallbackEnabled: Boolean = false
    ) : UseCase.UseCaseRequest

    /**
     * Holds each Boolean the store emits.
     */
    data class Response(val isSuccess: Boolean) : UseCase.UseCaseResponse
}
