/*
 * Turns a PIN check into a use case: the request goes unchanged to the auth repository's
 * verifyPin, and each User that flow emits is wrapped in a VerifyPinResponse.
 */
package com.dornenix.domain_auth.usecases

import app.auth.repository.AuthRepository
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.User

/**
 * Request fields after msisdn, otp, expiresAt, attempts and deviceId default to zero or null, so
 * callers may leave them out.
 */
class VerifyPinUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val authRepo: AuthRepository
) : UseCase<VerifyPinUseCase.VerifyPinRequest, VerifyPinUseCase.VerifyPinResponse>(configuration) {

    /**
     * API Request
     */
    class VerifyPinRequest(
        val msisdn: String,
        val otp: String,
        val expiresAt: Long,
        val attempts: Int,
        val deviceId: String?,
        val operatorId: Long = 0,
        val loginVia: String? = null,
        val email: String? = null,
    ) : UseCase.UseCaseRequest

    /**
     * Use Case Response
     */
    data class VerifyPinResponse(
        val result: User,
    ) : UseCase.UseCaseResponse

    override fun buildFlow(request: VerifyPinRequest, useCache: Boolean): Flow<VerifyPinResponse> =
        authRepo.verifyPin(request).map { VerifyPinResponse(it) }
}
