/*
 * Wraps a success flag, a message and a code around a RespData holding the playlists.
 */
package com.dornenix.data_home_remote.networking.model.userplaylist

data class UserPlaylistApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?
)
