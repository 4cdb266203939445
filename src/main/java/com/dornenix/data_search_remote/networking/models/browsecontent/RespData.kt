/*
 * One entry of BrowseContentApiResponse.respData, with ids, titles, images, counts and a nullable
 * list of Data items; every field may be null.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class RespData(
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
