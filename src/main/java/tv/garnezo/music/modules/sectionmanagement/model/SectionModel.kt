/*
 * One section entry: url may be null, and isHidden is the only mutable field, defaulting to false.
 */
package tv.garnezo.music.modules.sectionmanagement.model

data class SectionModel(
    val id: Int,
    val title: String,
    val url: String?,
    val isMandatory: Int,
    var isHidden: Boolean = false
)
