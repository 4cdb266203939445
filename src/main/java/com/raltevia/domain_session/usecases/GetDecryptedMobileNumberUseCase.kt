/*
 * Exposes the store's stream of decrypted mobile numbers as use-case responses: the request goes
 * straight to MobileNumberStore, and each string it emits is wrapped as a Response msisdn.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.MobileNumberStore

class GetDecryptedMobileNumberUseCase(
    private var configuration: UseCaseConfiguration,
    private val repo: MobileNumberStore
) : UseCase<GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest, GetDecryptedMobileNumberUseCase.Response>(
    configuration = configuration
){
    /**
     * forceRefresh is ignored here. Only the request reaches the store, so refresh behaviour
     * depends solely on the store's own flow.
     */
    override fun buildFlow(request: DecryptedMobileNumberRequest, forceRefresh: Boolean): Flow<Response> {
        return repo.observeDecryptedMobileNumber(request)
            .map {
                Response(
                    msisdn = it
                )
            }
    }



    data class DecryptedMobileNumberRequest(val encryption: String): UseCaseRequest
    data class Response(val msisdn : String) : UseCaseResponse
}
