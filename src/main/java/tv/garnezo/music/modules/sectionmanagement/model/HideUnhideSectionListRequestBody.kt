/*
 * Request body of section ids to hide and to show; both lists default to empty, mutable
 * ArrayLists.
 */
package tv.garnezo.music.modules.sectionmanagement.model

import java.util.ArrayList

data class HideUnhideSectionListRequestBody(
    var hiddenList: ArrayList<Int> = arrayListOf(),
    var shownList: ArrayList<Int> = arrayListOf()
)
