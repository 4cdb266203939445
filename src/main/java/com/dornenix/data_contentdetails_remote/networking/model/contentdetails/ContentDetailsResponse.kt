/*
 * Pairs status fields with a list payload; isSuccess is false unless it is set.
 */
package com.dornenix.data_contentdetails_remote.networking.model.contentdetails

data class ContentDetailsResponse(
    val isSuccess: Boolean = false,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
