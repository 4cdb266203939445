/*
 * Groups a list of Data items under one title and type. A SearchResponse carries a list of these
 * groups.
 */
package com.dornenix.data_search_remote.networking.models.searchcontent

data class RespData(
    val data: List<Data>?,
    val title: String?,
    val type: String?
)
