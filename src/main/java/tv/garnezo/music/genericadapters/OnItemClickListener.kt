/*
 * Defines a click callback with a view, position and optional value.
 */
package tv.garnezo.music.genericadapters

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int, type: Any? = null)
}
