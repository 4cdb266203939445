/*
 * Implements SubscriptionSource by making one SubscriptionApi call per request and turning the raw
 * response into a Result. Each method returns a cold flow that emits the single response only when
 * collected, so every collection makes a new call. The flow then maps the response: a null or
 * unsuccessful one becomes Result.Failure with the server message or a fallback text plus
 * respCode, and any other becomes Result.Success. An exception thrown by the service is not caught
 * here and reaches the collector.
 */
package com.dornenix.data_subscription_remote.source

import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase
import apiservices.SubscriptionApi
import app.subscription.source.SubscriptionSource
import app.subscription3.ApiMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

/**
 * Holds only the injected API and keeps no state between calls.
 */
class RemoteSubscribeUserSourceImpl(
    private val service: SubscriptionApi
) : SubscriptionSource {

    override fun subscribe(request: SubscribeUserUseCase.SubscribeUserRequest): Flow<Result<ApiMessage>> {
        // The suspending service call runs inside the flow builder, on the collector's coroutine,
        // not when subscribe is called.
        return flow {
            emit(
                service.subscribeUser(
                    request.campaign,
                    request.msisdn,
                    request.packageId,
                    request.paymentMethodId,
                    request.userId,
                    request.subFrom,
                    request.subType,
                )
            )
        }.map {
            // Because && binds tighter than ||, the check reads as null OR (not successful AND
            // code not "18"). For example, isSuccess=false with respCode "18" gives Success, while
            // isSuccess=null with respCode "5" gives Failure carrying "5".
            when {
                // respCode "18" counts as success even when isSuccess is not true
                it == null || it.isSuccess != true && it.respCode != "18" -> {
                    Result.Failure(it?.msg ?: "Something Went Wrong", it?.respCode)
                }
                else -> {
                    // A missing msg or respCode becomes an empty string, so ApiMessage always gets
                    // non-null text.
                    Result.Success(ApiMessage(it.msg ?: "", it.respCode ?: ""))
                }
            }
        }
    }

    override fun unsubscribe(request: UnsubscribeUserUseCase.Request): Flow<Result<ApiMessage>> {
        return flow {
            emit(
                service.unsubscribeUser(
                    request.userId
                )
            )
        }.map {
            // Unsubscribe sends only the userId and uses the same success rule as subscribe.
            when {
                // respCode "18" counts as success even when isSuccess is not true
                it == null || it.isSuccess != true && it.respCode != "18" -> {
                    Result.Failure(it?.msg ?: "Something Went Wrong", it?.respCode)
                }
                else -> {
                    Result.Success(ApiMessage(it.msg ?: "", it.respCode ?: ""))
                }
            }
        }
    }

    override fun subscribeInAppBilling(request: SubscribeUserInAppBillingUseCase.InAppBillingRequest): Flow<Result<String>> {
        return flow {
            emit(
                service.subscribeInApp(
                    request.utm_campaign,
                    request.packageId,
                    request.userId,
                    request.subType,
                    request.purchaseToken,
                    request.isRenewUser,
                    request.isSubscribed,
                    request.expiryDateInMiliSeconds,
                    request.isUnsubscribe,
                )
            )
        }.map {
            when {
                // This method has no respCode "18" exception, so only isSuccess == true counts as
                // success here.
                it == null || it.isSuccess != true -> {
                    Result.Failure(it?.msg ?: "Something Went Wrong", it?.respCode)
                }
                else -> {
                    // Success carries only the message text, and the respCode is dropped.
                    Result.Success(it.msg ?: "")
                }
            }
        }
    }

    override fun subscribeWallet(request: SubscribeUserWalletUseCase.Request): Flow<Result<ApiMessage>> {
        return flow {
            emit(
                service.subscribeWallet(
                    request.campaign,
                    request.msisdn,
                    request.cnic,
                    request.email,
                    request.packageId,
                    request.paymentMethodId,
                    request.userId,
                )
            )
        }.map {
            // Wallet subscribe also sends cnic and email, and it judges the response by the same
            // rule as subscribe, including the "18" exception.
            when {
                // respCode "18" counts as success even when isSuccess is not true
                it == null || it.isSuccess != true && it.respCode != "18" -> {
                    Result.Failure(it?.msg ?: "Something Went Wrong", it?.respCode)
                }
                else -> {
                    Result.Success(ApiMessage(it.msg ?: "", it.respCode ?: ""))
                }
            }
        }
    }
}
