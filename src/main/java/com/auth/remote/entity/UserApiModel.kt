package com.auth.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * The user object the login endpoints return in respData.
 */
data class UserApiModel(
    @SerializedName("userId") val userId: String?,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("operatorId") val operatorId: Int?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("operatorName") val operatorName: String?,
    @SerializedName("loginVia") val loginVia: String?
)
