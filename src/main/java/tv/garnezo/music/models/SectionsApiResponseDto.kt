/*
 * Sections list reply; as a plain class, instances compare by reference rather than by contents.
 */
package tv.garnezo.music.models

class SectionsApiResponseDto   (
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: List<SectionDto>
)
