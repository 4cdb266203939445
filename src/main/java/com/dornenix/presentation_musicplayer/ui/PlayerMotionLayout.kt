/*
 * A MotionLayout that tells taps from drags. A tap on a descendant tagged "clickable" clicks that
 * view; a tap anywhere else runs the transition to its end state. A gesture is handed to
 * MotionLayout's own touch handling only when it starts inside the view tagged "drag" and not over
 * a clickable view. Transition listeners are kept in a list, and the one listener registered with
 * the superclass in init passes every callback to each of them. The shared dragging flag is set in
 * onTouchEvent and cleared on up or cancel, and again when a transition completes.
 */
package com.dornenix.presentation_musicplayer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children

@Suppress("unused")
@SuppressLint("ClickableViewAccessibility")
class PlayerMotionLayout(mContext: Context, set: AttributeSet?) : MotionLayout(mContext, set) {

    /**
     * A descendant tagged "drag" must exist. It is looked up on first touch, and a missing tag
     * fails there because the property type is non-null.
     */
    private val viewToDetectTouch: View by lazy { this.findViewWithTag("drag") }

    private var dragging: Boolean = false
    /**
     * Filled once in onFinishInflate, in depth-first order. Views added later are never matched.
     */
    private val clickableViews: ArrayList<View> = ArrayList()
    private val hitRect: Rect = Rect()

    private val transitionListeners: ArrayList<TransitionListener> = arrayListOf()

    private val statusBarHeight = getStatusBarHeight()

    init {
        // Goes through the overridden addTransitionListener into the list, so it is reached
        // through the dispatcher below. It clears dragging once a transition settles.
        addTransitionListener(object : TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                dragging = false
            }

        })
        // MotionLayout holds a single listener, so this one fans every callback out
        // to the list, iterating a copy so a listener may add others mid-dispatch.
        super.setTransitionListener(object : TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                transitionListeners.toList()
                    .forEach { it.onTransitionChange(motionLayout, startId, endId, progress) }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                transitionListeners.toList()
                    .forEach { it.onTransitionStarted(motionLayout, startId, endId) }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                transitionListeners.toList()
                    .forEach { it.onTransitionTrigger(motionLayout, triggerId, positive, progress) }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                transitionListeners.toList().forEach {
                    it.onTransitionCompleted(
                        motionLayout,
                        currentId
                    )
                }
            }

        })
    }

    /**
     * Keeps callers' listeners in the list instead of replacing the dispatcher that the superclass
     * holds.
     */
    override fun addTransitionListener(transitionListener: TransitionListener) {
        transitionListeners.add(transitionListener)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        collectClickableViews(this.children)
    }

    /**
     * Replacing is turned into adding, so earlier listeners, including the one that resets
     * dragging, keep receiving callbacks.
     */
    override fun setTransitionListener(transitionListener: TransitionListener) {

        addTransitionListener(transitionListener)
    }

    /**
     * A tagged ViewGroup is added before its children are searched, so an outer clickable comes
     * before its inner ones. The first match in findClickableForEvent then wins.
     */
    private fun collectClickableViews(views: Sequence<View>) {
        for (view in views) {
            if (view is ViewGroup) {
                if (view.tag == "clickable") clickableViews.add(view)
                collectClickableViews(view.children)
            } else if (view.tag == "clickable")
                clickableViews.add(view)
        }
    }

    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only once the tap cannot become a double tap. Returning false leaves the event
            // unconsumed by the detector.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Handle tap event
                val view = findClickableForEvent(e)
                if (view != null)
                    view.performClick()
                else
                    transitionToEnd()
                return false
            }
        })

    /**
     * Returns 0 when the platform has no "status_bar_height" dimen identifier.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }

        return result
    }

    /**
     * The rect from getHitRect is in parent coordinates. offsetTo keeps its size but moves its
     * top-left corner to the view's screen position. Example: a 100×40 view at screen (20, 300)
     * becomes (20, 300, 120, 340), so a raw touch at (50, 320) matches it.
     */
    private fun findClickableForEvent(event: MotionEvent): View? {
        for (view in clickableViews) {
            val rect = Rect()
            view.getHitRect(rect)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Moves the rect to screen coordinates, so it is matched against the event's raw
            // screen position.
            rect.offsetTo(location[0], location[1])
            """
                        top: ${rect.top}, bottom: ${rect.bottom}, left: ${rect.left}, right: ${rect.right}                       
                """.trimIndent()

            if (rect.contains(event.rawX.toInt(), event.rawY.toInt()))
                return view
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the detector first, whatever the drag decision, so taps are
        // recognised independently.
        gestureDetector.onTouchEvent(event)

        // Up and cancel always reach MotionLayout so it can finish the motion. Resetting the flag
        // lets the next gesture decide again.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragging = false
            return super.onTouchEvent(event)
        }

        // Decided on the first event while not dragging. The drag view's hit rect is in its
        // parent's coordinates and event.x/y are this layout's, so the two line up when the drag
        // view is a direct child. Example: drag rect (0, 0, 1080, 200) and a touch at (500, 100)
        // with no clickable under it start a drag.
        if (!dragging) {
            viewToDetectTouch.getHitRect(hitRect)
            dragging =
                hitRect.contains(event.x.toInt(), event.y.toInt()) && findClickableForEvent(event) == null
        }

        if (dragging) {
            return super.onTouchEvent(event)
        }

        // Outside a drag the event is left unconsumed.
        return false
    }
}
