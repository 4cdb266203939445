/*
 * A now-playing fragment that inflates a draggable player layout and fades, scales and shifts its
 * header, tooltip, title block, controls and back arrow as the drag layout reports scale changes.
 * onCreateView finds the views and registers the music state listener, and onViewCreated links
 * mYoutubeLayout to the detail view and to this fragment. It then reads the "isRadio" and
 * "shouldMinimized" arguments to start the player hidden and collapsed. A main-looper Handler runs
 * the delayed collapse and reveal. Repeat and shuffle buttons are tinted from MusicPlayer's modes
 * and cycle those modes on click.
 */
package com.zallalor.timber.nowplaying

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import garnezo.music.R
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.utils.views.SnackBarUtil

class Timber5: BaseNowplayingFragment() {

    /**
     * Set once in onCreateView; the later !! uses depend on the view having been inflated first.
     */
    private var rootView: View? = null
    private lateinit var mHeaderView: View
    private lateinit var mNestedScrollView: View
    private lateinit var mPlayerTooltip: View
    private lateinit var mAudioTitleSubtitleContainerView: View
    private lateinit var mControlsButtonsView: View
    private lateinit var mBackArrow: View
    private var isRadio = false
    private var shouldMinimized = false
    private var position = 0
    /**
     * Bound to the main looper so posted runnables touch views on the UI thread; onDestroyView
     * clears every pending runnable.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Measures the title/subtitle container and hands its measured width back to the base class as
     * the focusable-view margin.
     */
    override fun getFocusableViewMargin(): Int {
        mAudioTitleSubtitleContainerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return mAudioTitleSubtitleContainerView.measuredWidth

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.rootView = inflater.inflate(
            R.layout.fragment_timber_draglayout_new,
            container, false
        )


        mHeaderView = rootView!!.findViewById(R.id.headerView)
        mNestedScrollView = rootView!!.findViewById(R.id.nestedScrollViewAudio)
        mPlayerTooltip = rootView!!.findViewById(R.id.audioPlayerToolTip)
        mAudioTitleSubtitleContainerView = rootView!!.findViewById(R.id.llAudioTitleSubtitleContainer)
        mControlsButtonsView = rootView!!.findViewById(R.id.llControlButtons)
        mBackArrow = rootView!!.findViewById(R.id.ic_arrow_back)
        // The back arrow collapses the player through the same minimize() used by the delayed
        // path.
        mBackArrow.setOnClickListener {
            minimize()
        }

        // The tooltip starts offset to the right by the root's measured width and invisible;
        // scaleX later moves it next to the header and shows it.
        val mPlayerTooltipParams = mPlayerTooltip.layoutParams as RelativeLayout.LayoutParams
        mPlayerTooltipParams.setMargins(this.rootView!!.measuredWidth, 0, 0, 0)
        mPlayerTooltip.layoutParams = mPlayerTooltipParams
        mPlayerTooltip.visibility = View.INVISIBLE
        // Song details are filled before the listener is registered; onDestroyView removes that
        // listener.
        setSongDetails(this.rootView!!)
        setMusicStateListener()

        return this.rootView
    }


    override fun onDestroyView() {
        removeMusicStateListener()
        // Drops any pending minimize or reveal so neither runs against a torn-down view.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mYoutubeLayout.setDetailView(mDetailView)
        mYoutubeLayout.setPlayerFragment(this)
        // A missing key reads as false, so without arguments the player stays expanded and
        // visible.
        arguments?.let {
            this.isRadio = it.getBoolean("isRadio")
            this.shouldMinimized = it.getBoolean("shouldMinimized")

        }
        // Radio wins: if both flags are true, only the "Radio" branch runs.
        if(isRadio){
            this.rootView!!.visibility = View.INVISIBLE

            updateAudioType("Radio")
            minimizeWithoutAnimation()
        }
        else if(shouldMinimized){
            this.rootView!!.visibility = View.INVISIBLE

            updateAudioType("fulltrack")
            minimizeWithoutAnimation()
        }
    }

    // Minimizes the player while it is hidden, then shows the root view again
    private fun minimizeWithoutAnimation(){
        // The collapse starts at 500 ms and the view reappears at 1500 ms, so the root stays
        // invisible for one second while the collapse runs.
        delayHandler.postDelayed({
            minimize()
        }, 500)

        delayHandler.postDelayed({
            rootView!!.visibility = View.VISIBLE
        }, 1500)
    }

    /**
     * Header scaling pivots on its left edge; for a 1000 px header at scale 0.5 the tooltip's left
     * margin becomes 500, placing it just past the shrunken header. Title alpha is 1 - scale. The
     * back arrow shows only above 0.6, and the controls show only at 0.4 or below.
     */
    override fun scaleX(scale: Float, factor: Float) {
        mHeaderView.scaleX = scale
        mHeaderView.pivotX = 0f
        val mPlayerTooltipParams = mPlayerTooltip.layoutParams as RelativeLayout.LayoutParams
        mPlayerTooltipParams.setMargins((mHeaderView.measuredWidth * scale).toInt(), 0, 0, 0)
        mPlayerTooltip.layoutParams = mPlayerTooltipParams
        mPlayerTooltip.visibility = View.VISIBLE
        mAudioTitleSubtitleContainerView.alpha = 1 - scale
        mBackArrow.alpha = if (scale > .6f) scale else 0f
        mControlsButtonsView.alpha = if (scale > .4f) 0f else 1f
        // Between 0.5 and 0.6 the detail view keeps its previous visibility, so small drags around
        // one threshold do not toggle it back and forth.
        if (factor.toDouble() >= .6) {
            mDetailView.visibility = View.GONE
        } else if (factor.toDouble() <= .5) {
            mDetailView.visibility = View.VISIBLE
        }
    }

    fun updateAudioType(type: String) {
        // Calls made before mYoutubeLayout is set are silently ignored.
        if(isYoutubeLayoutInitialized()) {
            mYoutubeLayout.setAudioType(type)
        }
    }

    override fun updateRepeatState() {
        // Mode 0 gets the subtitle grey and mode 1 gets the themed icon tint; any other mode
        // leaves the current tint.
        if (repeat != null && mContext != null) {
            if (MusicPlayer.getRepeatMode() == 0) {
                repeat?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.subtitleColor
                    ), PorterDuff.Mode.SRC_IN
                )
            } else if (MusicPlayer.getRepeatMode() == 1) {
                // With resolveRefs true, resourceId holds the colour resource behind
                // iconTintColor, which ContextCompat then turns into a colour value.
                val tv = TypedValue()
                mContext.theme?.resolveAttribute(R.attr.iconTintColor, tv, true)
                val textColorPrimary: Int = tv.resourceId
                repeat?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        textColorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }


            // The snackbar text is chosen before cycleRepeat, so it names the state being entered.
            // The listener is replaced on each refresh.
            repeat?.setOnClickListener {
                if (MusicPlayer.getRepeatMode() == 0) {
                    SnackBarUtil.showSnackbar(mContext, "Repeat On", false)
                } else if (MusicPlayer.getRepeatMode() == 1) {
                    SnackBarUtil.showSnackbar(mContext, "Repeat Off", false)
                }

                MusicPlayer.cycleRepeat()
                updateRepeatState()
                updateShuffleState()
            }
        }
    }

    override fun updateShuffleState() {
        if (shuffle != null && mContext != null) {
            // Any non-zero shuffle mode is shown as on.
            if (MusicPlayer.getShuffleMode() == 0) {
                shuffle?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.subtitleColor
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                val tv = TypedValue()
                mContext.theme?.resolveAttribute(R.attr.iconTintColor, tv, true)
                val textColorPrimary: Int = tv.resourceId
                shuffle?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        textColorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            // The message is picked before cycleShuffle, then the icon is re-tinted for the new
            // mode.
            shuffle?.setOnClickListener {
                if (MusicPlayer.getShuffleMode() == 0) {
                    SnackBarUtil.showSnackbar(mContext, "Shuffle On", false)
                } else {
                    SnackBarUtil.showSnackbar(mContext, "Shuffle Off", false)
                }
                MusicPlayer.cycleShuffle()
                updateShuffleState()
            }
        }
    }


    companion object {
        private val TAG: String = "Timber5"
    }

}
