/*
 * Data class of nine nullable fields with no defaults, so each must be passed explicitly, even as
 * null; NetworkOperatorsApiModel.respData holds a list of these.
 */
package com.raltevia.data_session_remote.networking.model.networkoperators

data class RespDataApiModel(
    val fetchMsisdnUrl: String?,
    val id: Long?,
    val image: String?,
    val isActive: Int?,
    val isBillingEnabled: String?,
    val mcc: String?,
    val mnc: String?,
    val name: String?,
    val shortCode: String?
)
