/*
 * Home content reply whose defaults let it be built with no arguments, giving isSuccess false and
 * every other field null.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class HomeContentApiResponse(
    val isSuccess: Boolean = false,
    val msg: String? = null,
    val respCode: String? = null,
    val respData: List<RespData> ?  = null
)
