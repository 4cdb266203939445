/*
 * Holds one feedback choice; only isSelected is mutable, starting false, and id defaults to 0.
 */
package tv.garnezo.music.models

data class FeedbackOptions(val option: String,var isSelected: Boolean = false, val id: Int = 0)
