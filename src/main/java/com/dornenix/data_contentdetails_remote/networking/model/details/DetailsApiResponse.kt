/*
 * Like ContentDetailsResponse, but respData holds one details RespData rather than a list.
 */
package com.dornenix.data_contentdetails_remote.networking.model.details

data class DetailsApiResponse(
    val isSuccess: Boolean = false,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?
)
