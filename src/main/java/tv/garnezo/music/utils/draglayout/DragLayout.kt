/*
 * A vertical drag container where one header child, found by id at inflation, is dragged or
 * smoothly slid by a ViewDragHelper between the top (offset 0) and the bottom of its range (offset
 * 1). Touch handling decides whether to intercept, then on release snaps the header by drag
 * distance or by current offset. The helper callback turns each new top into mTop and mDragOffset,
 * rescales the header, fades the detail view and requests layout. Subclasses must supply onLayout,
 * set mDragRange there and place children from mTop. Interception, maximize, minimize and position
 * updates do nothing until setPlayerFragment is called.
 */
package tv.garnezo.music.utils.draglayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.fragment.BaseYoutubePlayerFragment
import kotlin.math.max
import kotlin.math.min

open class DragLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {


    /**
     * Compared against "Radio" in onTouchEvent; any other value allows dragging.
     */
    var mAudioType: String = "FullTrack"
    var mHeaderView: View? = null
    var mDescView: View? = null
    private var playerFragment: BaseYoutubePlayerFragment? = null
    private val TAG = "DragLayout"


    /**
     * A sensitivity of 1f keeps the helper's default touch slop; the callback limits capture to
     * mHeaderView.
     */
    val mDragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, DragHelperCallback())
        get() = field

    /**
     * Current state param: 0<=mDragOffset<=1
     */
    var mDragOffset = 0f
    /**
     * Pixel distance the header can travel; subclasses set it in onLayout as layout height minus
     * header height.
     */
    var mDragRange = 0
    /**
     * Current top of the header in pixels, updated by the helper callback; 0 means maximized.
     */
    var mTop = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }


    /**
     * Adds this layout's screen origin to the local touch point and tests it against the view's
     * screen rectangle, right and bottom edges exclusive; e.g. parent at (0,100) and touch (10,20)
     * gives screen point (10,120).
     */
    private fun isViewHit(view: View?, x: Int, y: Int): Boolean {
        val viewLocation = IntArray(2)
        view!!.getLocationOnScreen(viewLocation)
        val parentLocation = IntArray(2)
        this.getLocationOnScreen(parentLocation)
        val screenX = parentLocation[0] + x
        val screenY = parentLocation[1] + y
        return (screenX >= viewLocation[0]) && (screenX < viewLocation[0] + view.width) &&
                (screenY >= viewLocation[1]) && (screenY < viewLocation[1] + view.height)
    }


    /**
     * Runs each frame while the helper settles and keeps posting invalidations until the slide
     * finishes.
     */
    override fun computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * True only at exactly top 0; any partly dragged position counts as not maximized.
     */
    val isMaximized: Boolean
        get() = mTop == 0


    fun maximize() {
        playerFragment ?: return
        smoothSlideTo(0f)
    }


    fun minimize() {
        playerFragment ?: return
        smoothSlideTo(1f)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mHeaderView = findViewById(R.id.draggableContainer)
    }

    /**
     * Takes the full size of each spec, whatever the children measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        var maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (playerFragment == null) return false

        // ev.action is not masked here, so up, cancel and pointer events all reset the helper and
        // fall through to the default.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            mDragHelper.cancel()
            return super.onInterceptTouchEvent(ev)
        }

        val x = ev.x
        val y = ev.y
        val margin = playerFragment?.getFocusableViewMargin() ?: 0
        // While the header sits more than 2px below the top, touches in a right-hand strip of the
        // margin's width go to children; e.g. width 1080 and margin 200 leave x > 880 alone.
        if (mTop > 2 && x > mHeaderView!!.measuredWidth - margin) return false
        var interceptTap = mDragHelper.isViewUnder(mHeaderView, x.toInt(), y.toInt())
        if (!interceptTap) return false

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mInitialMotionX = x
                mInitialMotionY = y
                // A down on a fully minimized header is claimed as a tap so onTouchEvent can
                // expand it.
                interceptTap = mDragOffset == 1f
            }

            MotionEvent.ACTION_MOVE -> {
                val absDiffX = Math.abs(x - mInitialMotionX)
                val absDiffY = Math.abs(y - mInitialMotionY)
                val slop = mDragHelper.touchSlop
                // Vertical moves under 4px are not drags, and mostly horizontal moves past the
                // slop are left to children.
                if (absDiffY < 4f) return false
                if (absDiffY > slop && absDiffX > absDiffY) return false
            }
        }
        val interceptForDrag = mDragHelper.shouldInterceptTouchEvent(ev)
        return interceptForDrag || interceptTap
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        mDragHelper.processTouchEvent(ev)
        val action = ev.action
        val x = ev.x
        val y = ev.y
        val isHeaderViewUnder = mDragHelper.isViewUnder(mHeaderView, x.toInt(), y.toInt())
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // In radio mode the helper is cancelled so the down never starts a drag.
                if (mAudioType == "Radio") mDragHelper.cancel()
                mInitialMotionX = x
                mInitialMotionY = y
            }

            MotionEvent.ACTION_UP -> {
                // Signed vertical distance since the down, negative upward. A still tap on a
                // minimized header expands it; more than 40px up expands and 40px or more down
                // minimizes; otherwise an offset between 0.5 and 1 goes to minimized and anything
                // else to maximized, e.g. offset 0.7 moved 10px settles at 1.
                val dragYX = y - mInitialMotionY
                val slop = mDragHelper.touchSlop
                if (mAudioType != "Radio") {
                    if (isHeaderViewUnder) {
                        if (mDragOffset == 1f && dragYX == 0f) {
                            smoothSlideTo(0f)
                        } else if (dragYX < -40) {
                            smoothSlideTo(0f)
                        } else if (dragYX >= 40) {
                            smoothSlideTo(1f)
                        } else if (mDragOffset > 0.5f && mDragOffset < 1f) {
                            smoothSlideTo(1f)
                        } else {
                            smoothSlideTo(0f)
                        }
                    } else {
                        performClick()
                    }
                } else {
                    mDragHelper.cancel()
                }
            }
        }
        // Runs for every event, not only release, so in radio mode any touch cancels dragging and
        // a maximized layout slides to minimized.
        if (mAudioType == "Radio") {
            mDragHelper.cancel()
            if (isMaximized) minimize()
        }
        // The double negation equals isHeaderViewUnder && isViewHit; returning false on a down
        // stops the rest of that gesture reaching this view.
        val isHeaderViewHit = !(!isHeaderViewUnder || !isViewHit(
            mHeaderView,
            x.toInt(),
            y.toInt()
        ))

        return isHeaderViewHit
    }

    fun setDetailView(detailView: View?) {
        mDescView = detailView
    }

    fun setAudioType(audioType: String) {
        mAudioType = audioType
    }

    fun setPlayerFragment(player: BaseYoutubePlayerFragment) {
        playerFragment = player
    }

    /**
     * Down position shared by intercept and touch handling; move and release distances are
     * measured from it.
     */
    var mInitialMotionX = 0f
    var mInitialMotionY = 0f


    /**
     * Maps an offset of 0..1 to top = paddingTop + offset * mDragRange; e.g. padding 0, range 1500
     * and offset 1 give 1500. Returns false when the helper has nothing to animate.
     */
    fun smoothSlideTo(slideOffset: Float): Boolean {
        val topBound = paddingTop
        val y = (topBound + slideOffset * mDragRange).toInt()
        if (mDragHelper.smoothSlideViewTo(mHeaderView!!, mHeaderView!!.left, y)) {
            ViewCompat.postInvalidateOnAnimation(this)
            return true
        }
        return false
    }

    inner class DragHelperCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the header can be captured; other children never drag.
            return mHeaderView === child
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            playerFragment ?: return
            mTop = top
            // Offset is top divided by range, without subtracting paddingTop; e.g. top 750 of
            // range 1500 gives 0.5.
            mDragOffset = top.toFloat() / mDragRange
            mHeaderView!!.pivotY = mHeaderView!!.height.toFloat()
            val scale = 1 - mDragOffset
            // Scale is 1 - 0.7 * offset: 1 at the top, 0.65 halfway, 0.3 at the bottom; the bottom
            // pivot shrinks the header toward its lower edge.
            val mScale = scale + mDragOffset * 0.3f
            mHeaderView!!.scaleY = mScale
            playerFragment?.scaleX(mScale, mDragOffset)

            if (mDescView != null) {
                // Detail view fades linearly, fully opaque at offset 0 and transparent at 1.
                mDescView?.alpha = scale
                mDescView?.requestLayout()
            }

            // Lets the subclass onLayout place children from the new mTop.
            requestLayout()
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return mDragRange
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = paddingTop
            // && binds tighter than ||: any downward fling, or a release without vertical speed
            // past halfway, settles at the bottom; every upward fling goes to the top.
            if (yvel > 0 || yvel == 0f && mDragOffset > 0.5f) {
                val bottom = top + mDragRange
                mDragHelper.settleCapturedViewAt(releasedChild.left, bottom)
            } else {
                mDragHelper.settleCapturedViewAt(releasedChild.left, top)
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = paddingTop
            // The header may move between paddingTop and the layout height minus its own height
            // and bottom padding.
            val bottomBound = height - mHeaderView!!.height - mHeaderView!!.paddingBottom
            return min(max(top, topBound), bottomBound)
        }
    }
}
