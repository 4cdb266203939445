/*
 * Wraps the followed-artists reply: status fields plus nullable artist entries.
 */
package com.dornenix.data_mymusic_local.networking.model.followeddartists

data class FollowedArtistsResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData?>?
)
