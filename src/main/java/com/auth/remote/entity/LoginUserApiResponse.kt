package com.auth.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Social login response envelope; respData is the logged-in user.
 */
data class LoginUserApiResponse(
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("respCode") val respCode: String?,
    @SerializedName("respData") val userApiResponse: UserApiModel
)
