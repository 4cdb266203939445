/*
 * One section's settings; as a plain class, it has no generated equals, hashCode, toString or
 * copy.
 */
package tv.garnezo.music.models

class SectionDto  (
    val sectionId: Int,
    val sectionName: String,
    val sectionType: String,
    val category: Int,
    val categoryType: String,
    val sectionUrl: String,
    val preference: Int
)
