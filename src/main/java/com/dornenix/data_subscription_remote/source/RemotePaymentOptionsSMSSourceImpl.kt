/*
 * Sends a payment-options SMS for a user through the SMS API and wraps the outcome in a cold Flow,
 * so the call runs only when collected and emits one Result.
 */
package com.dornenix.data_subscription_remote.source

import app.result.Result
import apiservices.SmsApi
import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase.SmsRequest
import app.subscription.source.PaymentOptionsSmsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Remote Source which is responsible to make remote calls to sms api
 */
class RemotePaymentOptionsSMSSourceImpl(
    private val service : SmsApi

) : PaymentOptionsSmsSource {
    override fun sendPaymentOptionsSms(request: SmsRequest): Flow<Result<String>> = flow {
        val response = service.sendSubscriptionSms(request.userId)
        // A null response or any isSuccess other than true falls to Failure; on Failure, respCode
        // is null when the response is null.
        val result : Result<String> = if (response?.isSuccess == true) {
            // A successful response without a message yields an empty string.
            Result.Success(response.msg ?: "")
        } else {
            Result.Failure(response?.msg ?: "Something Went Wrong",response?.respCode)
        }
        emit(result)
    }
}
