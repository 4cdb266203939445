/*
 * Wraps a subscription status reply: success flags, message, code and the nullable RespData
 * payload.
 */
package com.dornenix.data_subscription_remote.networking.model.usersubscriptionstatus

data class UserSubscriptionStatusApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?,
    val success: Boolean?
)
