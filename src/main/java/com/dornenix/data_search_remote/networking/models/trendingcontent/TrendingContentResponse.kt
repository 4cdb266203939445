/*
 * Every field, even isSuccess and the RespData list, may be null, so callers check each.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class TrendingContentResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
