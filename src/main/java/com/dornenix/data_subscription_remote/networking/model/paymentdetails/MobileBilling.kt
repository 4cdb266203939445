/*
 * Describes one mobile billing payment option from the remote subscription data, including its
 * consent and PIN settings and its list of package mappings.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

import com.dornenix.domain_subscription.entity.PaymentType

/**
 * Every property is nullable and has no default, so callers must pass each value explicitly and
 * handle any of them being null.
 */
data class   MobileBilling(
    val app: String?,
    val description: String?,
    val doubleConsentText: String?,
    val enableDoubleConsent: Boolean?,
    val enablePinVerification: Boolean?,
    val id: Long?,
    val image: String?,
    val name: String?,
    val paymentPackagesMappingCollection: List<PaymentPackagesMappingCollection>?,
    val priority: Int?,
    val type: PaymentType?
)
