/*
 * Carries a success flag, message, response code and RespData payload, each nullable, so none can
 * be assumed present.
 */
package com.dornenix.data_download_remote.networking.model

data class DownloadApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?
)
