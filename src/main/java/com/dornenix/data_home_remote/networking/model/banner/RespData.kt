/*
 * One banner entry whose ids, link, image name and labels may each be null.
 */
package com.dornenix.data_home_remote.networking.model.banner

data class RespData(
    val albumId: Long?,
    val artistId: Long?,
    val contentId: Long?,
    val href: String?,
    val imageName: String?,
    val playlistId: Long?,
    val section: String?,
    val title: String?,
    val type: String?
)
