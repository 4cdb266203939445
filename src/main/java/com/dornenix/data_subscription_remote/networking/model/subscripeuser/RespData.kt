/*
 * Carries one user's account and subscription record from a subscribe-user response; dates stay as
 * unparsed strings and nothing is validated.
 */
package com.dornenix.data_subscription_remote.networking.model.subscripeuser

/**
 * Every property is nullable, so readers must handle null anywhere; the Any? fields need a type
 * check before use.
 */
data class RespData(
    val accountUpdateTime: String?,
    val albumFollowersCollection: Any?,
    val artistFollowersCollection: Any?,
    val chargingMode: String?,
    val contentFollowersCollection: Any?,
    val dateCreated: String?,
    val dateExpiry: String?,
    val deviceId: String?,
    val email: String?,
    val facebookId: Any?,
    val id: Long?,
    val isTrialAvailed: Boolean?,
    val lastLoginDate: String?,
    val loginRemoteAddr: String?,
    val loginVia: String?,
    val msisdn: String?,
    val name: String?,
    val operatorId: Int?,
    val operatorName: String?,
    val pkgplan: Int?,
    val playlistFollowersCollection: Any?,
    val smsSent: Boolean?,
    val status: Int?,
    val subFrom: String?,
    val subType: Any?,
    val updateTime: String?,
    val userHistoryCollection: Any?,
    val userId: String?,
    val userType: Int?
)
