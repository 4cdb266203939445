/*
 * Describes one section of the response, with its title, type and layout fields and a list of
 * PlayLists that may be null.
 */
package com.dornenix.data_home_remote.networking.model.userplaylist

data class RespData(
    val id: Long?,
    val isMandatory: Int?,
    val mediaQueryId: Int?,
    val noOfRows: Int?,
    val playLists: List<PlayLists>?,
    val title: String?,
    val titleKhr: String?,
    val type: String?,
    val viewAs: String?
)
