/*
 * One titled row in a Gson-parsed reply, with its playlists, row count and display style;
 * isMandatory has no annotation, so its own name is its key.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class RespDataItem(
    @SerializedName("playLists")
    val playLists: List<PlayListsItem>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("noOfRows")
    val noOfRows: Int,
    @SerializedName("viewAs")
    val viewAs: String,
    val isMandatory : Int
)
