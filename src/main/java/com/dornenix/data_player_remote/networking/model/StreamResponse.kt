/*
 * Holds the stream reply's success flag, message, response code and RespData payload, each
 * nullable.
 */
package com.dornenix.data_player_remote.networking.model

data class StreamResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?
)
