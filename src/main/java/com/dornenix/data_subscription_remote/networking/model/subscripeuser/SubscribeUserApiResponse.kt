/*
 * Wraps a subscribe-user reply: status flags, message, code and optional user record.
 */
package com.dornenix.data_subscription_remote.networking.model.subscripeuser

data class SubscribeUserApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?,
    val success: Boolean?
)
