package com.auth.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Response envelope of generatePin and resendPin; only the status fields are read.
 */
data class GeneratePinApiModel(
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("respCode") val respCode: String?
)
