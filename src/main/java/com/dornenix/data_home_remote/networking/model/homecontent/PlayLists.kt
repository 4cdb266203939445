/*
 * Holds one playlist entry with nested Data items, a ThumbnailListX, image strings and counts;
 * every field is nullable, so readers must handle null.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class PlayLists(
    val categoryId: Long?,
    val dataList: List<Data>?,
    val id: Long?,
    val playlistImage: String?,
    val playlistImageSquare: String?,
    val preference: Int?,
    val sectionId: Long?,
    val subCategoryId: Long?,
    val thumbnailList: ThumbnailListX?,
    val title: String?,
    val titleKhr: Any?,
    val totalContent: Int?,
    val totalFollowers: Long?
)
