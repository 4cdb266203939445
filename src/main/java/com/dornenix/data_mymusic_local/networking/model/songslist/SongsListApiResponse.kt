/*
 * Holds a songs-list reply's success flag, message, code and items, all nullable.
 */
package com.dornenix.data_mymusic_local.networking.model.songslist

data class SongsListApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: List<RespData>?
)
