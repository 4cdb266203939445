/*
 * Fetches a user's subscription status by user id, email and msisdn from the status API and maps
 * the reply to a SubscriptionStatus. It runs inside a cold Flow, so the call is made on each
 * collection and emits one Result.
 */
package com.dornenix.data_subscription_remote.source

import app.result.Result
import apiservices.SubscriptionStatusApi
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest
import app.subscription.source.SubscriptionStatusSource
import app.subscription3.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Remote Source which is responsible to make a remote call to get user's
 * Subscription Status
 */
class RemoteUserSubscriptionStatusSourceImpl(
    private val service : SubscriptionStatusApi
) : SubscriptionStatusSource {

    override fun getSubscriptionStatus(request: SubscriptionStatusRequest): Flow<Result<SubscriptionStatus>>  = flow {
        val response = service.getUserSubscriptionStatus(request.userId, request.email, request.msisdn)
        val responseEntity = response?.respData
        // Success needs both isSuccess true and a non-null respData, so a successful reply with no
        // data becomes a Failure.
        val result : Result<SubscriptionStatus> = if (response?.isSuccess == true && responseEntity != null) {
            // Active only when explicitly not suspended and explicitly active
            val isPlanActive = responseEntity.suspended == false && responseEntity.active == true
            // A missing packageId becomes 0L.
            val packageID = responseEntity.packageId ?: 0L
            Result.Success(
                SubscriptionStatus(isPlanActive,packageID)
            )
        } else {
            // A null response yields the default message and a null respCode.
            Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
        emit(result)
    }

}
