/*
 * Bundles two success flags, a message, a response code and an optional RespData into one value.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

data class PaymentDetailsApiResponse(

    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?,
    val success: Boolean?

)
