/*
 * Describes one in-app payment option: display data, consent and PIN switches, a priority, a
 * PaymentType and its package mappings. Every field is nullable, so any of them may be absent.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

import com.dornenix.domain_subscription.entity.PaymentType

data class INAPP(
    val app: String?,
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
