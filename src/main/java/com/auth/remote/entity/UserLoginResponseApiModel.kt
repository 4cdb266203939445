package com.auth.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Response envelope whose respData is the user.
 */
data class UserLoginResponseApiModel(
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("respCode") val respCode: String?,
    @SerializedName("respData") val respData: UserApiModel
)
