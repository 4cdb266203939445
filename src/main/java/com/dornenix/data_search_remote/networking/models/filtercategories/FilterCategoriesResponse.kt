/*
 * Wraps a list of RespData entries with a success flag, message and response code; every field may
 * be null.
 */
package com.dornenix.data_search_remote.networking.models.filtercategories

data class FilterCategoriesResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
