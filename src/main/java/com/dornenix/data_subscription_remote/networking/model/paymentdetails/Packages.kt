/*
 * Holds one package record as an immutable value: prices with and without tax, free-trial and
 * interval day counts, a status, and the texts of several SMS messages.
 */
package com.dornenix.data_subscription_remote.networking.model.paymentdetails

/**
 * Every property is nullable, so an absent value stays null. Properties typed Any? declare no
 * shape, so callers must check their runtime type before use.
 */
data class Packages(
    val colorCode: String?,
    val dateFreeTime: Int?,
    val delaySms: Any?,
    val description: String?,
    val freeTrialDays: Int?,
    val freeTrialSms: String?,
    val freeTrialSmsAPIResponse: String?,
    val id: Long?,
    val intervalDays: Int?,
    val message: String?,
    val name: String?,
    val otpClientTitle: Any?,
    val postPaidProductId: Any?,
    val preRenewalSms: String?,
    val prepaidProductId: Any?,
    val price: Double?,
    val priceWithTax: Double?,
    val purchasedFrom: Any?,
    val renewalSuccessSms: String?,
    val renewalnatureOfPurchase: Any?,
    val resubscriptionMessageWithoutCharging: Any?,
    val resubscriptionMessageWithoutChargingFreetrial: Any?,
    val saveMessage: String?,
    val status: Int?,
    val subClientTitle: Any?,
    val subNatureOfPurchase: Any?,
    val successSms: String?,
    val successSmsAPIResponse: String?,
    val typeOfContent: Any?,
    val validityMessage: String?
)
