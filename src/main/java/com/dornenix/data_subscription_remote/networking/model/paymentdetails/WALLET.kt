/*
 * Holds a wallet payment option's text, consent and PIN flags, priority, PaymentType and package
 * mappings, each nullable.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

import com.dornenix.domain_subscription.entity.PaymentType

/**
 * RespData keeps these in its WALLET list.
 */
data class WALLET(
    val app :String?,
    val description: String?,
    val doubleConsentText: Any?,
    val enableDoubleConsent: Boolean?,
    val enablePinVerification: Boolean?,
    val id: Long?,
    val image: String?,
    val name: String?,
    val paymentPackagesMappingCollection: List<PaymentPackagesMappingCollection>?,
    val priority: Int?,
    val type: PaymentType?
)
