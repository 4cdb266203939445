/*
 * Wraps one nullable DataX and serves as the element type of RespData.dataList.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class Data(
    val data: DataX?
)
