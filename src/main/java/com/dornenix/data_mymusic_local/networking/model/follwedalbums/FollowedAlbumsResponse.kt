/*
 * Models a followed-albums reply: status flag, message, code and album entries.
 */
package com.dornenix.data_mymusic_local.networking.model.follwedalbums

data class FollowedAlbumsResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
