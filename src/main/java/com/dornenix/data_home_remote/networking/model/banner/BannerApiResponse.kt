/*
 * Banner reply envelope: every field, including the entry list, may be null.
 */
package com.dornenix.data_home_remote.networking.model.banner

data class BannerApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
