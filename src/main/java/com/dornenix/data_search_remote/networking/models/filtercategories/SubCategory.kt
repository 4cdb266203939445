/*
 * Child entry of RespData.subCategories, with the parent's fields except countryId and
 * subCategories.
 */
package com.dornenix.data_search_remote.networking.models.filtercategories

data class SubCategory(
    val color: Any?,
    val description: String?,
    val id: Long?,
    val thumbnail: String?,
    val thumbnailSquare: String?,
    val title: String?
)
