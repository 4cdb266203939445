/*
 * Holds the payload of a user subscription status reply; every field is nullable, so readers must
 * handle absent values.
 */
package com.dornenix.data_subscription_remote.networking.model.usersubscriptionstatus

/**
 * Dates stay raw strings here; nothing parses or checks their format.
 */
data class RespData(
    val active: Boolean?,
    val description: String?,
    val email: String?,
    val exist: Boolean?,
    val expiryDate: String?,
    val isDataFreeConsumed: Boolean?,
    val isExpired: Boolean?,
    val msisdn: String?,
    val operatorId: Long?,
    val packageDateMessage: String?,
    val packageId: Long?,
    val packageName: String?,
    val subscriptionDate: String?,
    val suspended: Boolean?,
    val trialAvailed: Boolean?,
    val userId: String?
)
