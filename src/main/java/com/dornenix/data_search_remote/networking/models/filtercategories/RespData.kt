/*
 * One category entry, nesting its own SubCategory list; every field is nullable, so an absent
 * value is null, not a default.
 */
package com.dornenix.data_search_remote.networking.models.filtercategories

data class RespData(
    val color: String?,
    val countryId: String?,
    val description: String?,
    val id: Long?,
    val subCategories: List<SubCategory>?,
    val thumbnail: String?,
    val thumbnailSquare: String?,
    val title: String?
)
