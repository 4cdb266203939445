/*
 * Wraps a single nullable Packages value; WALLET holds lists of these.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

data class PaymentPackagesMappingCollection(
    val packages: Packages?
)
