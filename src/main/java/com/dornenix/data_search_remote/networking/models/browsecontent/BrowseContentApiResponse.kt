/*
 * Top-level response shape with a success flag, message, code and a nullable list of RespData
 * entries.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class BrowseContentApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
