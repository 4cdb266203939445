/*
 * Recomputes the drag range on each pass, places the header full width at mTop, and always puts
 * the detail view directly below the header down to mTop plus b.
 */
package tv.garnezo.music.utils.draglayout

import android.content.Context
import android.util.AttributeSet

class VideoDragLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DragLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mDragRange = height - mHeaderView!!.height
        mHeaderView!!.layout(0, mTop, r, mTop + mHeaderView!!.measuredHeight)
        if (mDescView != null) {
            mDescView!!.layout(0, mTop + mHeaderView!!.measuredHeight, r, mTop + b)
        }
    }
}
