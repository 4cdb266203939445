package com.dornenix.data_subscription_remote.networking.model.paymentdetails

/**
 * All three lists are nullable; a response lacking any payment group leaves that list null rather
 * than empty.
 */
data class RespData(
    val IN_APP: List<INAPP>?,
    val Mobile_Billing: List<MobileBilling>?,
    val WALLET: List<WALLET>?
) {
    // The in-app list is labelled with a hyphen in the string form
    override fun toString(): String {
        // Null lists print as "null" through string concatenation.
        return "RespData(IN-APP=" + IN_APP + ", Mobile_Billing=" + Mobile_Billing + ", WALLET=" + WALLET + ")"
    }
}
