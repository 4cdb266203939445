/*
 * Holds the hidden and shown section lists; either list may be null rather than empty.
 */
package tv.garnezo.music.modules.sectionmanagement.model

data class HiddenSectionDto(val hiddenSections: List<SectionModel>?, val showSections: List<SectionModel>?)
