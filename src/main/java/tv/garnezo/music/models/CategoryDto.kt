/*
 * Holds one category's name with its own id and main category id.
 */
package tv.garnezo.music.models

data class CategoryDto(val categoryName: String, val categoryId: Int, val mainCategoryId: Int)
