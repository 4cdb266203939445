/*
 * Response wrapper whose four fields all default to null, so any of them may be omitted and each
 * needs a null check.
 */
package com.raltevia.data_session_remote.networking.model.networkoperators

data class NetworkOperatorsApiModel(
    val isSuccess: Boolean? = null,
    val msg: String? = null,
    val respCode: String? = null,
    val respData: List<RespDataApiModel>? = null
)
