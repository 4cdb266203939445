/*
 * Requests a JazzCash payment URL for a user, package and mobile number through the login web API,
 * wrapping the single response in a Result. No mapping step is applied; the raw respData string is
 * passed on.
 */
package com.dornenix.data_subscription_remote.source

import app.result.Result
import apiservices.LoginWebApi
import com.dornenix.data_subscription_remote.networking.model.jazzcashpaymenturl.JazzCashPaymentUrlApiResponse
import app.subscription.source.JazzCashUrlSource
import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteJazzCashPaymentUrlSourceImpl constructor(
    private val service: LoginWebApi
) : JazzCashUrlSource {
    override fun getPaymentUrl(request: GetJazzCashPaymentUrlUseCase.PaymentUrlRequest): Flow<Result<String>> {
        return flow<JazzCashPaymentUrlApiResponse> {
            // The call happens on collection; a thrown exception propagates rather than producing
            // a Failure.
            emit(service.loginWeb(request.userId, request.packageId, request.mobileNumber))
        }.map { urlResponse ->
            if (urlResponse?.isSuccess == true && urlResponse.respData != null) {
                // respData was null-checked just above, so the String result is non-null.
                Result.Success(urlResponse.respData)
            } else {
                Result.Failure(urlResponse?.msg ?: "Something Went Wrong", urlResponse?.respCode)
            }
        }
    }
}
