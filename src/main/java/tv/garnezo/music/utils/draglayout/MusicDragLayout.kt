/*
 * Recomputes the drag range from the layout and header heights on each pass and places the header
 * full width at mTop. Up to offset 0.5 the detail view starts at the header's top, and past it
 * directly below the header.
 */
package tv.garnezo.music.utils.draglayout

import android.content.Context
import android.util.AttributeSet

class MusicDragLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DragLayout(context, attrs, defStyleAttr) {

    private val TAG = "MusicDragLayout"


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mDragRange = height - mHeaderView!!.height
        mHeaderView!!.layout(0, mTop, r, mTop + mHeaderView!!.measuredHeight)
        if (mDescView != null) {
            val detailY = if (mDragOffset <= 0.5f) mTop else mTop + mHeaderView!!.measuredHeight
            mDescView!!.layout(0, detailY, r, mTop + b)
        }
    }
}
