/*
 * Top-level search reply that pairs the status fields with a nullable list of RespData groups
 * holding the Data items.
 */
package com.dornenix.data_search_remote.networking.models.searchcontent

data class SearchResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
