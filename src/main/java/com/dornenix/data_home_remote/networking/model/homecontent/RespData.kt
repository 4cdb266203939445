/*
 * Holds one home content section with a nullable list of PlayLists plus numeric and string
 * attributes; any field may be null.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class RespData(
    val id: Long?,
    val isMandatory: Int?,
    val mediaQueryId: Int?,
    val noOfRows: Int?,
    val playLists: List<PlayLists>?,
    val title: String?,
    val titleKhr: Any?,
    val type: String?,
    val viewAs: String?,
    val playlistImage:String?
)
