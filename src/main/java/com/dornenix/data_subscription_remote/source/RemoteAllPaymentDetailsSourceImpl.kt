/*
 * Fetches all payment details for an email and msisdn from the remote API as a cold flow, emitting
 * exactly one Result. The response counts as successful only when it reports success and carries
 * respData; then the mapper turns the whole response into PaymentDetails entities.
 */
package com.dornenix.data_subscription_remote.source

import app.result.Result
import app.subscription2.SubscriptionPackageMapper
import apiservices.PaymentDetailsApi
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.PaymentDetailsApiResponse
import com.dornenix.domain_subscription.entity.PaymentDetails
import app.subscription.source.PaymentDetailsSource
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteAllPaymentDetailsSourceImpl constructor(
    private val service: PaymentDetailsApi,
    private val mapper: SubscriptionPackageMapper
) : PaymentDetailsSource {
    override fun getPaymentDetails(request: GetAllPaymentDetailsUseCase.PaymentDetailsRequest): Flow<Result<List<PaymentDetails>>> {
        return flow<PaymentDetailsApiResponse> {
            // The request runs only when the flow is collected, and an exception thrown by the
            // service reaches the collector instead of becoming a Failure.
            emit(service.getPaymentDetails(request.email, request.msisdn))
        }.map { detailsResponse ->
            if (detailsResponse?.isSuccess == true && detailsResponse.respData != null) {
                Result.Success(mapper.mapResponse(detailsResponse))
            } else {
                // A reported failure and a success without respData both end here with the server
                // message (or the fallback text) and its response code.
                Result.Failure(detailsResponse?.msg ?: "Something Went Wrong", detailsResponse?.respCode)
            }
        }
    }
}
