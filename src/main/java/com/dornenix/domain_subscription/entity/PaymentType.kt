package com.dornenix.domain_subscription.entity

/**
 * How a payment method charges the user; the server sends it as the method's type.
 */
enum class PaymentType {
    WALLET,
    Mobile_Billing,
    InAppBilling,
    GOOGLE
}
