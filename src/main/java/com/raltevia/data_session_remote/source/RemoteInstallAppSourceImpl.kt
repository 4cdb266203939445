/*
 * Reports an app install, with its campaign attribution fields, to the install API and turns the
 * single response into a Result. Each collection makes one call and emits one value: Success(true)
 * when the response's success flag is true, otherwise a Failure carrying the server message and
 * response code.
 */
package com.raltevia.data_session_remote.source

import app.remote.api.InstallApi
import app.result.Result
import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import session.contracts.AppInstallSource

class RemoteInstallAppSourceImpl(private val installAppService: InstallApi) : AppInstallSource {

    override fun reportAppInstalled(request: ReportAppInstalledUseCase.Request): Flow<Result<Boolean>> =
        flow {
            emit(
                installAppService.registerInstall(
                    request.utmSource,
                    request.utmMedium,
                    request.utmTerm,
                    request.utmContent,
                    request.utmCampaign,
                    request.gclid,
                    request.sendCallbackEnabled,
                )
            )
        }.map { response ->
            if (response.isSuccess == true) {
                // The result carries no payload beyond confirming that the install was reported.
                Result.Success(true)
            } else {
                // A null success flag also lands here, and a missing message falls back to a fixed
                // text.
                Result.Failure(response.msg ?: "Something went wrong", response.respCode)
            }
        }
}
