/*
 * Holds a JazzCash payment URL response. Every field is nullable, so any value may be absent.
 */
package com.dornenix.data_subscription_remote.networking.model.jazzcashpaymenturl

data class JazzCashPaymentUrlApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: String?,
    val success: Boolean?
)
