/*
 * Wraps a list of playlist RespData with success, message and code fields, all nullable.
 */
package com.dornenix.data_mymusic_local.networking.model.userplaylists

data class UserPlaylistsApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
