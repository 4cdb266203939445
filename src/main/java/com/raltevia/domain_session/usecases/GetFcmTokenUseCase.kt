/*
 * Fetches a push token through FcmTokenSource and wraps each emitted value in a Response. Both the
 * request and the forceRefresh flag are handed to the source unchanged, so any caching or refetch
 * policy lives there.
 */
package com.raltevia.domain_session.usecases

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.FcmTokenSource

class GetFcmTokenUseCase(
    private var configuration: UseCaseConfiguration,
    private val fcmTokenRepository: FcmTokenSource,
) : UseCase<GetFcmTokenUseCase.FcmTokenRequest, GetFcmTokenUseCase.Response>(
    configuration = configuration,
) {
    override fun buildFlow(
        request: FcmTokenRequest,
        forceRefresh: Boolean,
    ): Flow<Response> {
        return fcmTokenRepository
            .fetchFcmToken(request, forceRefresh)
            .map { Response(it) }
    }

    /**
     * All four fields reach fetchFcmToken as one object; this class reads none of them itself.
     */
    data class FcmTokenRequest(
        val msisdn: String,
        val isActive: Boolean,
        val oneSignalId: String,
        val userId: String,
    ) : UseCaseRequest

    data class Response(
        val fcmToken : String
    ) : UseCaseResponse
}
