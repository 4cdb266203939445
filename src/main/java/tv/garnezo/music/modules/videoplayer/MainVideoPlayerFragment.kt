/*
 * Plays an HLS video stream in an ExoPlayer view and can hand playback over to a Cast device,
 * gating paid content behind a free preview window and subscription checks.
 * setMainVideoPlayerArguments supplies the URL, start position, free duration and content data.
 * setUpMediaSourceAndPrepareToPlayLocal then prepares the player, and play picks local or remote
 * playback. While local playback runs, a one-second handler tick counts played seconds, and
 * doesFreePreviewWindowApplies pauses playback and opens the subscription flow once the preview is
 * used up; seeks and ready-state events check the same limit. Cast callbacks registered with the
 * application swap the view between the ExoPlayer controller and custom cast controls, and a
 * fullscreen dialog takes over the player view on a button press or a sensor-detected rotation.
 * Pausing, skipping and leaving the view report listened time through the number and duration
 * APIs.
 */
package tv.garnezo.music.modules.videoplayer

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.mediarouter.app.MediaRouteButton

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import java.io.IOException
import java.util.Formatter
import java.util.Locale
import kotlin.math.max

import tv.garnezo.music.CastApplication
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentVideoplayerBinding
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ContentThumbnailDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.UpdateDurationDto
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.cast.MyCastDeviceStateListener
import tv.garnezo.music.modules.cast.MyCastProgressUpdateListener
import tv.garnezo.music.modules.cast.MyCastSessionListener
import tv.garnezo.music.modules.cast.MyRemoteMediaClientListener
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.FeedbackHelper
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.utils.views.dialog.VideoAdsDialog
import tv.garnezo.music.webservices.apis.identity.GetNumberApi
import tv.garnezo.music.webservices.apis.streaming.UpdateDurationListenedApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Serves as its own ExoPlayer listener, media source event listener and listener for the four cast
 * callback kinds, so all playback state lives in the fields below. Skipping songs delegates to the
 * parent fragment, which must be a VideoFragment whenever a parent exists, because the cast to
 * that type is unchecked.
 */
@Suppress("Deprecation")
class MainVideoPlayerFragment : Fragment(), Player.Listener, MediaSourceEventListener,
    MyCastSessionListener, MyCastDeviceStateListener, MyCastProgressUpdateListener,
    MyRemoteMediaClientListener {
    /**
     * Set to true on view creation and overwritten in releasePlayer with the player's
     * playWhenReady at release time.
     */
    private var mShouldAutoPlay = false
    private lateinit var mTrackSelector: DefaultTrackSelector
    /**
     * Window index and position captured in onPause and releasePlayer, written to the saved state
     * bundle and read back in onCreateView.
     */
    private var mResumeWindow = 0
    private var mResumePosition: Long = 0
    /**
     * Bundle keys shared by onSaveInstanceState and onCreateView; renaming one side alone loses
     * the saved value.
     */
    private val STATE_RESUME_WINDOW = "resumeWindow"
    private val STATE_RESUME_POSITION = "resumePosition"
    private val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
    var player: SimpleExoPlayer? = null
    private lateinit var playerView: PlayerView
    private lateinit var mProgressBar: View
    private var mFullScreenButton: FrameLayout? = null
    private var mStreamQualityButton: FrameLayout? = null
    private var mFullScreenIcon: ImageView? = null
    private var mFullScreenDialog: Dialog? = null
    /**
     * True while playerView is hosted in mFullScreenDialog instead of mainMediaFrame. It survives
     * onPause, which only dismisses the dialog, so onResume can show the dialog again.
     */
    private var mExoPlayerFullscreen = false
    /**
     * Latch set by the orientation listener before it schedules a toggle and cleared by open/close
     * fullscreen, so that a rotation held in range queues one toggle instead of one per sensor
     * event.
     */
    private var requestedOrientationChange: Boolean = false
    /**
     * Set when the device is held near 90 degrees; openFullscreenDialog consumes it once to choose
     * reverse landscape and then clears it.
     */
    private var requestReversedOrientation: Boolean = false
    private var mOrientationEventListener: OrientationEventListener? = null
    /**
     * Latch that makes onCastProgressUpdated request the next song only once per item while the
     * remaining time stays under the threshold.
     */
    private var castNextSongRequested: Boolean = false

    private var currentURL: String? = null
    /**
     * Starts as "0" until arguments arrive; it identifies the item in the duration report and in
     * the last-played string saved in onDestroyView.
     */
    private var contentID: String? = "0"
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Playback position in milliseconds from which the next local prepare or remote load starts.
     * It comes from the "duration" argument, is refreshed in onPause and is reset to 0 when
     * skipping to another song.
     */
    private var durationListened: Long = 0
    /**
     * Length of the free preview in seconds, compared against whole played seconds in
     * doesFreePreviewWindowApplies.
     */
    private var freeDuration: Int = 0
    private var isFreeContent: Boolean = false
    private lateinit var videoRouteButton: MediaRouteButton
    /**
     * Set to true by onPlayerError and not reset by any shown code path.
     */
    var mIsPlayerInErrorState: Boolean = false
    /**
     * Records whether the user asked for local playback, not whether ExoPlayer is actually
     * rendering. Only playLocal sets it to true; it drives the play/pause buttons and decides
     * whether the tick counts a second.
     */
    var isSupposedToBePlaying: Boolean = false
    var onCloseTooltipListener: ConfirmOrCancelDialogListener? = null
    /**
     * Seconds counted by the tick while local playback is requested and the player is READY. A
     * successful duration report sets it back to 0, and onPositionDiscontinuity also uses it as
     * the seek target when the preview limit applies.
     */
    private var mTotalDurationListened = 0
    private lateinit var playerSeekBar: DefaultTimeBar
    private lateinit var exoPlay: ImageButton
    private lateinit var exoPause: ImageButton
    private lateinit var exoFfwd: ImageButton
    private lateinit var exoRew: ImageButton
    var binding: FragmentVideoplayerBinding? = null
    private var mCastSession: CastSession? = null
    /**
     * Cast MediaInfo that playRemote loads. It comes from the "cast_content" argument and is
     * rebuilt when a stream quality is picked.
     */
    private var castContentDataDto: MediaInfo? = null
    /**
     * formatBuilder and formatter share one buffer that Util.getStringForTime clears and refills
     * for each cast time label.
     */
    private lateinit var formatBuilder: StringBuilder
    private var contentData: ContentDataDto? = null
    var mContext: Context? = null
    private lateinit var formatter: Formatter
    /**
     * Non-null only while the duration tick is scheduled; removeUpdateDurationHandler nulls it,
     * which also stops a running tick from posting itself again.
     */
    private var mDurationPlayedHandler: Handler? = null
    private var mShowHideCustomControlsHandler: Handler? = null

    companion object {
        private const val TAG = "MainVideoPlayerFragment"

        /**
         * Pixel size requested from Glide for the cast artwork bitmap.
         */
        private const val DEFAULT_ART_WORK_IMAGE_WIDTH = 300
        private const val DEFAULT_ART_WORK_IMAGE_HEIGHT = 180
        /**
         * Tick period in milliseconds, so each tick that counts adds one second to
         * mTotalDurationListened.
         */
        private const val DURATION_PLAYED_TIMEOUT: Long = 1000
        /**
         * Remaining cast playback time in milliseconds below which the next song is requested.
         */
        private const val CAST_MAX_LOWER_BOUND_TO_PLAY_NEXT_SONG: Long = 1500
        /**
         * Built lazily from the application context, so it is only created if
         * buildDataSourceFactory is ever called with true.
         */
        private val BANDWIDTH_METER: DefaultBandwidthMeter by lazy {
            DefaultBandwidthMeter.getSingletonInstance(JazzMusicApp.appContext!!) }
        /**
         * Step in milliseconds for the custom fast-forward and rewind buttons.
         */
        private const val DURATION_FORWARD_REWIND_INCREMENT: Long = 5000

    }

    /**
     * mContext must be assigned before initGUI, because initExoPlayer skips building the player
     * when it is null and initFullscreenDialog dereferences it. The formatter is created here so
     * cast time labels can be written as soon as progress callbacks arrive.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_videoplayer, container, false)
        mContext = activity
        formatBuilder = StringBuilder()
        formatter = Formatter(formatBuilder, Locale.getDefault())
        initGUI()
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW)
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION)
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
        }
        mShouldAutoPlay = true
        return binding?.root
    }

    private fun applyListeners() {
        orientationHandler()
    }

    /**
     * Asks the application for a data source factory, passing the shared bandwidth meter only when
     * requested.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return (requireActivity().application as JazzMusicApp).buildDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    /**
     * Always builds an HLS source, whatever the URL, and requires mediaDataSourceFactory from
     * onViewCreated; the non-null assertion throws if it runs first.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return HlsMediaSource.Factory(this.mediaDataSourceFactory!!)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Resets the resume fields to ExoPlayer's unset sentinels.
     */
    private fun clearResumePosition() {
        mResumeWindow = C.INDEX_UNSET
        mResumePosition = C.TIME_UNSET
    }

    /**
     * Returns playerView from the dialog to mainMediaFrame and forces portrait. The view has to be
     * removed from its current parent first, because Android rejects adding a view that already
     * has one. Both flags are cleared, so the sensor listener can request the next toggle.
     */
    private fun closeFullscreenDialog() {
        if (activity == null) return
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (playerView.parent as ViewGroup).removeView(playerView)
        binding!!.mainMediaFrame.addView(playerView)
        mExoPlayerFullscreen = false
        requestedOrientationChange = false
        mFullScreenDialog!!.dismiss()
        mFullScreenIcon!!.setImageDrawable(
            ContextCompat.getDrawable(
                mContext!!,
                R.drawable.ic_fullscreen_expand
            )
        )
    }

    /**
     * Reports whether a paid item's free preview has been used up by a verified, unsubscribed
     * user, and switches touch seeking on the time bar off or on to match. Played seconds are
     * whole seconds of content position: with freeDuration 30, 30500 ms gives 30 and applies,
     * while 29999 ms gives 29 and does not. A position of 0 never applies, so with freeDuration 0
     * the limit applies from the first full second. The player must be non-null, because it is
     * dereferenced with !!.
     */
    private fun doesFreePreviewWindowApplies(): Boolean {
        val playedSeconds = (player!!.contentPosition.toInt()) / 1000

        val doesApply = if (contentData != null) {
            (((!contentData!!.getIsFree()) && (ProfileSharedPref.isMSISDNVerified()))
                    && (!ProfileSharedPref.isSubscribed()) && (playedSeconds > 0)
                    && (playedSeconds >= freeDuration))
        } else {
            false
        }

        // Seeking by touch is blocked once the free preview window is used up
        if (!doesApply) {
            // Returning false leaves the touch to the time bar, so dragging to seek works again.
            playerSeekBar.setOnTouchListener { _, _ ->
                false
            }
        } else {
            // Returning true consumes every touch before the time bar sees it.
            playerSeekBar.setOnTouchListener { _, _ ->
                true
            }
        }

        return doesApply
    }

    /**
     * Fetches the number asynchronously and reports listened time whether or not that succeeds,
     * with an empty number on failure. The content position is read when the callback fires, not
     * when this call is made.
     */
    private fun getNumberApiCall() {
        val getNumberApi = GetNumberApi()
        getNumberApi.getProfile(object : ICallBackListener<String> {
            override fun onFailure(dto: ErrorDto?) {
                updateDurationListened(
                    playerView.player!!.contentPosition,
                    mTotalDurationListened,
                    ""
                )
            }

            override fun onSuccess(dto: String?) {
                updateDurationListened(
                    playerView.player!!.contentPosition,
                    mTotalDurationListened,
                    dto
                )
            }
        })
    }

    /**
     * Cast controls start hidden until a session appears. Next and previous only act when a local
     * player exists.
     */
    private fun initCastPlayerViewControls() {
        binding?.let {
            it.flCastCustomControlsContainer.visibility = View.GONE
            it.castNext.setOnClickListener { _ ->
                if (player != null) {
                    playNextSong()
                }
            }
            it.castPrev.setOnClickListener { _ ->
                if (player != null) {
                    playPreviousSong()
                }
            }
            it.castPlay.visibility = View.GONE
            it.castPlay.setOnClickListener {
                // With reload false this resumes a paused remote item; otherwise it loads
                // castContentDataDto from durationListened.
                playRemote(
                    false,
                    durationListened.toInt(),
                    true
                )
            }
            it.castPause.setOnClickListener { pauseRemote() }
            // Consumes all touches, so the cast progress bar only displays progress and cannot be
            // dragged.
            it.castProgress.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * Wires both route buttons to the Cast framework, but only when the application provides a
     * cast context.
     */
    private fun initCastRouteButton() {
        if ((mContext!!.applicationContext as CastApplication).provideCastContext() != null) {
            videoRouteButton.visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(mContext!!, videoRouteButton)
            CastButtonFactory.setUpMediaRouteButton(mContext!!, binding!!.castRouteButton)
        }
    }

    /**
     * Builds a player with adaptive track selection and attaches it to playerView. Without a
     * context no player is built, and every later player?. call does nothing.
     */
    private fun initExoPlayer() {
        if (mContext != null) {
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val defaultBandwidthMeter = DefaultBandwidthMeter.Builder(mContext!!)
            mTrackSelector = DefaultTrackSelector(mContext!!, trackSelectionFactory)
            player = SimpleExoPlayer.Builder(mContext!!)
                .setTrackSelector(mTrackSelector)
                .setBandwidthMeter(defaultBandwidthMeter.build())
                .setLoadControl(DefaultLoadControl())
                .build()
            player?.addListener(this)
            playerView.player = player
        }
    }

    /**
     * Replaces the default controller actions with handlers that go through playLocal and
     * pauseLocal, so the playing flag, the tick and the reports stay in step. It also assigns the
     * lateinit seek bar and route button, which must exist before doesFreePreviewWindowApplies or
     * initCastRouteButton runs.
     */
    private fun initExoPlayerViewControls() {
        exoPlay = playerView.findViewById(R.id.exo_play)
        exoPlay.setOnClickListener {
            playLocal()
            Utils.setScreenOnFlag(activity)
        }

        exoPause = playerView.findViewById(R.id.exo_pause)
        exoPause.setOnClickListener {
            pauseLocal()
            Utils.setScreenOnFlag(activity, true)
        }

        exoFfwd = playerView.findViewById(R.id.exo_ffwd)
        exoFfwd.setOnClickListener {
            // Fast-forward is ignored once the free preview is used up.
            if (doesFreePreviewWindowApplies()) return@setOnClickListener
            // Copies the property into a local so Kotlin can smart-cast it after the null-safe
            // call.
            val player = player
            player?.seekTo(player.contentPosition + DURATION_FORWARD_REWIND_INCREMENT)
        }
        exoRew = playerView.findViewById(R.id.exo_rew)
        exoRew.setOnClickListener {
            // Rewind is ignored once the free preview is used up.
            if (doesFreePreviewWindowApplies()) return@setOnClickListener
            val player = player
            player?.seekTo(player.contentPosition - DURATION_FORWARD_REWIND_INCREMENT)
        }
        playerSeekBar = binding!!.playerView.findViewById(R.id.exo_progress)
        playerSeekBar.isEnabled = true
        videoRouteButton = binding!!.playerView.findViewById(R.id.videoRouteButton)
    }

    /**
     * Toggles fullscreen, but while the ad dialog is showing a press can only leave fullscreen.
     * The screen-on flag is updated afterwards from the player's isPlaying, which requires a
     * non-null player.
     */
    private fun initFullscreenButton() {
        val mViewBinding: FragmentVideoplayerBinding = binding!!
        mFullScreenIcon = mViewBinding.playerView.findViewById(R.id.exoFullscreenIcon)
        mFullScreenButton =
            mViewBinding.playerView.findViewById(R.id.exoFullscreenButton)
        mFullScreenButton?.setOnClickListener {
            if (activity != null && view != null) {
                if (VideoAdsDialog.isShowing()) {
                    if (mExoPlayerFullscreen) closeFullscreenDialog()
                    Utils.setScreenOnFlag(activity)
                } else {
                    if (!mExoPlayerFullscreen) openFullscreenDialog() else closeFullscreenDialog()
                    if (activity != null) Utils.setScreenOnFlag(
                        activity,
                        !player!!.isPlaying
                    )
                }
            }
        }
        mStreamQualityButton =
            mViewBinding.playerView.findViewById(R.id.exoSettingsButton)

        // The quality sheet hands back new content data. The callback swaps contentData and the
        // Cast MediaInfo used by the next playRemote load, then clears and reloads the cast
        // artwork.
        mStreamQualityButton?.setOnClickListener {
            AlertOP.showStreamQualityBottomSheet(
                contentData,
                childFragmentManager,
                object : StreamQualityCallback {
                    override fun onSelected(tag: String, contentDataDto: ContentDataDto?) {
                        contentData = contentDataDto
                        setArtworkFromBitmap(null)
                        loadCastArtwork()
                        castContentDataDto = Constants.mapToCastMediaInfo(contentDataDto, false)
                    }
                })
        }
    }

    /**
     * Full-screen themed dialog that hosts playerView in fullscreen. Back returns the view to the
     * frame before the dialog closes.
     */
    private fun initFullscreenDialog() {
        mFullScreenDialog = object : Dialog(
            (mContext!!),
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {
            override fun onBackPressed() {
                if (mExoPlayerFullscreen) closeFullscreenDialog()
                super.onBackPressed()
            }
        }
    }

    /**
     * Order matters: playerView is needed by initExoPlayer, the controls by updatePlayPauseBtn and
     * the preview check, and the dialog before the fullscreen button that opens it.
     */
    private fun initGUI() {
        val mViewBinding: FragmentVideoplayerBinding = binding!!
        playerView = mViewBinding.playerView
        initExoPlayer()
        initExoPlayerViewControls()
        initCastPlayerViewControls()
        initFullscreenDialog()
        initFullscreenButton()
        mProgressBar = mViewBinding.progressbar
        mViewBinding.btnPlayPause.setOnClickListener {
            // Starts playback without reloading remote media when the player is idle or paused.
            // Otherwise, and also when there is no player, pause is called, and it does nothing
            // without a player.
            if (player != null && !player!!.isPlaying) {
                play(false)
                Utils.setScreenOnFlag(activity)
            } else {
                pause()
                Utils.setScreenOnFlag(activity, true)
            }
        }
        mViewBinding.ivPlayerCross.setOnClickListener {
            if (onCloseTooltipListener != null) {
                Utils.setScreenOnFlag(activity, true)
                onCloseTooltipListener!!.onPositiveButtonPressed()
            }
        }
    }

    /**
     * Mirrors the user's intent flag, so it stays true while the player is buffering after play
     * was requested.
     */
    private val isPlayingLocal: Boolean
        get() {
            return isSupposedToBePlaying
        }

    /**
     * The Glide request is tied to this fragment's lifecycle, and the bitmap ends up in
     * ivCastArtwork through setArtworkFromBitmap.
     */
    private fun loadCastArtwork() {
        if (contentData == null) return
        // Returns if content has no thumbnail list; artwork is fetched only for a horizontal mobile
        // thumbnail, at 300 x 180.
        val contentThumbnailDto: ContentThumbnailDto = contentData!!.contentThumbnailList ?: return
        if (contentThumbnailDto.mobileHorizontal != null) {
            val args: String? = contentData?.contentTitle
            GlideApp.with(this).asBitmap()
                .load(contentData?.contentThumbnailList!!.mobileHorizontal)
                .into(
                    object : CustomTarget<Bitmap>(
                        DEFAULT_ART_WORK_IMAGE_WIDTH,
                        DEFAULT_ART_WORK_IMAGE_HEIGHT
                    ) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            setArtworkFromBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
        }
    }

    /**
     * Enters fullscreen by locking landscape, or reverse landscape once if the sensor asked for
     * it, and moving playerView into the dialog at full size.
     */
    private fun openFullscreenDialog() {
        if (activity == null) return

        if (requestReversedOrientation) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            requestReversedOrientation = false
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        (playerView.parent as ViewGroup).removeView(playerView)
        mFullScreenDialog!!.addContentView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mFullScreenIcon!!.setImageDrawable(
            ContextCompat.getDrawable(
                mContext!!,
                R.drawable.ic_fullscreen_skrink
            )
        )
        mExoPlayerFullscreen = true
        requestedOrientationChange = false
        mFullScreenDialog!!.show()
    }

    /**
     * Opens fullscreen when, outside fullscreen, the sensor reads 270..280 or 80..90 degrees, and
     * closes it when, in fullscreen, the reading is above 350 or in 0..10. For example, 85 opens
     * fullscreen in reverse landscape. Nothing happens while the frame is scaled to 0.80 or less
     * or while a cast session is connected. OrientationEventListener reports -1 when the device
     * lies flat, which matches no range. A new listener is created on every onResume; onPause
     * disables the previous one.
     */
    private fun orientationHandler() {
        val orientationEventListener: OrientationEventListener =
            object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    if (binding!!.mainMediaFrame.scaleX <= 0.80) return
                    if (mCastSession != null && mCastSession!!.isConnected) return
                    if (!requestedOrientationChange && !mExoPlayerFullscreen && ((orientation >= 270 && orientation <= 280) || ((orientation in 80..90)))) {
                        requestedOrientationChange = true
                        requestReversedOrientation = (orientation in 80..90)
                        toggleOrientation()
                    } else if (!requestedOrientationChange && mExoPlayerFullscreen && ((orientation > 350) || (orientation) in 0..10)) {
                        requestedOrientationChange = true
                        toggleOrientation()
                    }
                }
            }
        mOrientationEventListener = orientationEventListener
        // Any exception while enabling the sensor is swallowed, leaving rotation-driven fullscreen
        // off.
        if (orientationEventListener.canDetectOrientation()) {
            try {
                orientationEventListener.enable()
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Pauses the cast device only for a verified, subscribed user with a connected session; every
     * other case pauses locally. Nothing happens without a local player.
     */
    @Synchronized
    internal fun pause() {
        if (player != null) {
            if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
                if (mCastSession != null && mCastSession!!.isConnected) pauseRemote() else pauseLocal()
            } else {
                pauseLocal()
            }
        }
    }

    /**
     * Does nothing when the application has no remote media client.
     */
    @Synchronized
    private fun pauseRemote() {
        val remoteMediaClient: RemoteMediaClient =
            (mContext!!.applicationContext as CastApplication).provideRemoteMediaClient()
                ?: return
        remoteMediaClient.pause()
    }

    /**
     * Chooses remote playback for verified, subscribed users with a connected or connecting
     * session, and local playback otherwise. While the session is only connecting, playRemote
     * returns without loading, because it requires isConnected.
     */
    @Synchronized
    private fun play(reloadRemoteMedia: Boolean) {
        if (player != null) {
            if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
                if (mCastSession != null) {
                    if (mCastSession!!.isConnected) {
                        playRemote(reloadRemoteMedia, durationListened.toInt(), true)
                    } else if (mCastSession!!.isConnecting) {
                        playRemote(reloadRemoteMedia, durationListened.toInt(), true)
                    } else {
                        playLocal()
                    }
                } else {
                    playLocal()
                }
            } else {
                playLocal()
            }
        }
    }

    /**
     * Refuses while a cast session is connected. Once the preview is used up, it pauses, leaves
     * fullscreen and shows the subscription flow instead of starting. Otherwise it requests
     * playback, starts the duration tick and updates the buttons.
     */
    @Synchronized
    private fun playLocal() {
        if (mCastSession != null && mCastSession!!.isConnected) return
        if (doesFreePreviewWindowApplies()) {
            if (isPlayingLocal) pauseLocal()
            if (mExoPlayerFullscreen) closeFullscreenDialog()
            showSubscriptionDialog()
            return
        }
        player?.playWhenReady = true
        isSupposedToBePlaying = true
        startUpdateDurationHandler()
        updatePlayPauseBtn()
    }

    /**
     * Reports listened time first, then clears the playing flag and asks the parent VideoFragment
     * for the item after contentData. Resetting durationListened makes the next item start from 0.
     */
    @Synchronized
    private fun playNextSong() {
        getNumberApiCall()
        isSupposedToBePlaying = false
        if (parentFragment != null) {
            (parentFragment as VideoFragment).playNextSong(contentData)
        }
        updatePlayPauseBtn()
        if (player != null) {
            durationListened = 0L
        }
    }

    /**
     * Same sequence as playNextSong, but asks the parent for the previous item.
     */
    @Synchronized
    private fun playPreviousSong() {
        getNumberApiCall()
        isSupposedToBePlaying = false
        if (parentFragment != null) {
            (parentFragment as VideoFragment).playPreviousSong(contentData)
        }
        updatePlayPauseBtn()
        if (player != null) {
            durationListened = 0L
        }
    }

    /**
     * Acts only on a connected session. A paused remote item is resumed unless a reload is
     * requested. Otherwise the cast progress UI is reset to zero and castContentDataDto is loaded
     * at startPosition, which is in milliseconds like durationListened.
     */
    @Synchronized
    private fun playRemote(
        reloadRemoteMedia: Boolean,
        startPosition: Int,
        autoPlay: Boolean
    ) {
        if (mCastSession == null) return
        if (mCastSession!!.isConnected) {
            val remoteMediaClient: RemoteMediaClient =
                (mContext!!.applicationContext as CastApplication).provideRemoteMediaClient()
                    ?: return
            if (remoteMediaClient.isPaused && !reloadRemoteMedia) remoteMediaClient.play() else {
                loadCastArtwork()
                updateSeekProgress(0)
                binding?.castDuration?.text =
                    Util.getStringForTime(formatBuilder, formatter, 0)
                binding?.castPosition?.text =
                    Util.getStringForTime(formatBuilder, formatter, 0)
                remoteMediaClient.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(castContentDataDto)
                        .setAutoplay(autoPlay)
                        .setCurrentTime(startPosition.toLong())
                        .build()
                )
            }
        }
    }

    /**
     * With a saved position it seeks before preparing and tells prepare not to reset the position.
     * For example, durationListened 42000 gives seekTo(42000) and then prepare(source, false,
     * false). With 0 the player starts from the default position.
     */
    @Synchronized
    private fun prepareToPlayLocal(mediaSource: MediaSource) {
        val haveResumePosition = durationListened > 0
        if (haveResumePosition) {
            player?.seekTo(durationListened)
        }
        player?.prepare(mediaSource, !haveResumePosition, false)
    }

    /**
     * Cancels pending ticks. Nulling the handler also makes a tick that is already running skip
     * its repost.
     */
    private fun removeUpdateDurationHandler() {
        mDurationPlayedHandler?.removeCallbacks(mTimeoutRunnable)
        mDurationPlayedHandler = null
    }

    /**
     * A null bitmap clears the artwork to transparent. A bitmap with zero width or height is
     * ignored and leaves the previous image.
     */
    internal fun setArtworkFromBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            val w = bitmap.width
            val h = bitmap.height
            if (w > 0 && h > 0) {
                binding?.ivCastArtwork?.setImageBitmap(bitmap)
            }
        } else {
            binding?.ivCastArtwork?.setImageResource(android.R.color.transparent)
        }
    }

    /**
     * Shows the title and artist in the tooltip; nothing changes while contentData is null.
     */
    private fun setCurrentSongDetails() {
        contentData?.let {
            val mCurrentTitle: String? = it.contentTitle
            val mCurrentSubtitle: String? = it.artistTitle
            binding?.tvTooltipTitle?.text = mCurrentTitle
            binding?.tvSubtitle?.text = mCurrentSubtitle
        }
    }

    /**
     * While casting, the ExoPlayer controller is switched off and the custom cast controls are
     * shown.
     */
    private fun setUpLocalPlayerUiForCast() {
        binding?.flCastCustomControlsContainer?.visibility = View.VISIBLE

        playerView.useController = false
        playerView.hideController()
    }

    private fun setUpLocalPlayerUiForLocalPlayback() {
        binding?.flCastCustomControlsContainer?.visibility = View.GONE

        playerView.useController = true
        playerView.showController()
    }

    /**
     * Skips a null or empty URL, and does nothing at all while contentData is null. Free items and
     * subscribed users are prepared at once. A verified unsubscribed user is prepared when
     * freeDuration is above 0, so the preview limit takes over during playback; with freeDuration
     * 0 preparation waits for a successful subscription alert. An unverified user gets the login
     * dialog and nothing is prepared.
     */
    private fun setUpMediaSourceAndPrepareToPlayLocal() {
        if (currentURL == null || currentURL!!.isEmpty()) {
            return
        }
        val uri: Uri = Uri.parse(currentURL)
        val mediaSource: MediaSource = buildMediaSource(uri)
        ProfileSharedPref.isMSISDNVerified()
        ProfileSharedPref.isSubscribed()
        if (contentData != null) {
            if (contentData!!.getIsFree()) {
                prepareToPlayLocal(mediaSource)
            } else {
                if (ProfileSharedPref.isMSISDNVerified()) {
                    if (ProfileSharedPref.isSubscribed()) {
                        prepareToPlayLocal(mediaSource)
                    } else {
                        if (freeDuration > 0) {
                            prepareToPlayLocal(mediaSource)
                        } else {
                            if (mContext != null) {
                                AlertOP.showSubscriptionAlert(
                                    mContext!!,
                                    object : SubscriptionDialogListener {
                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            isSuccess: Boolean
                                        ) {
                                            if (isSuccess && contentData != null) {
                                                prepareToPlayLocal(mediaSource)
                                            }
                                        }

                                        override fun onNegativeButtonPressed() {}
                                    },
                                    false,
                                    true
                                )
                            }
                        }
                    }
                } else {
                    AlertOP.showLoginDialog(mContext)
                }
            }
            // When the fullscreen flag is already set, for example after restoring saved state,
            // playerView is moved into the dialog again and the dialog is shown.
            if (mExoPlayerFullscreen) {
                (playerView.parent as ViewGroup).removeView(playerView)
                if (mFullScreenDialog != null) {
                    mFullScreenDialog!!.addContentView(
                        playerView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                if (mFullScreenIcon != null) mFullScreenIcon!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.ic_fullscreen_skrink
                    )
                )
                if (mFullScreenDialog != null) mFullScreenDialog!!.show()
            }
        }
    }

    /**
     * Current local playback position in milliseconds, or 0 without a player.
     */
    val seekPosition: Long
        get() {
            return player?.currentPosition ?: 0
        }

    /**
     * Leaves fullscreen, then acts only if the lifecycle owner is resumed. It switches the host,
     * which must be a BaseActivityBottomNav, to the go-pro screen and shows the subscription
     * alert; a successful subscription retries playLocal.
     */
    private fun showSubscriptionDialog() {
        if (mExoPlayerFullscreen) {
            closeFullscreenDialog()
        }
        if (AlertOP.isLifecycleOwnerResumed(mContext)) {
            if (mContext != null) {
                (mContext as BaseActivityBottomNav).gotoGoProFragment()
                AlertOP.showSubscriptionAlert(
                    mContext!!,
                    object : SubscriptionDialogListener {
                        override fun onPositiveButtonPressed(
                            successMsg: String,
                            isSuccess: Boolean
                        ) {
                            if (isSuccess && contentData != null) {
                                playLocal()
                            }
                        }

                        override fun onNegativeButtonPressed() {}
                    },
                    false,
                    true
                )
            }
        }
    }

    private fun showToast(text: String) {
        val toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * Removes any earlier handler first, so only one tick chain runs at a time. The no-argument
     * Handler binds to the looper of the calling thread.
     */
    private fun startUpdateDurationHandler() {
        removeUpdateDurationHandler()
        mDurationPlayedHandler =
            Handler()
        mDurationPlayedHandler?.postDelayed(
            mTimeoutRunnable,
            DURATION_PLAYED_TIMEOUT
        )
    }

    /**
     * Stops remote playback; does nothing without a remote media client.
     */
    @Synchronized
    private fun stopRemote() {
        val remoteMediaClient: RemoteMediaClient =
            (mContext!!.applicationContext as CastApplication).provideRemoteMediaClient()
                ?: return
        remoteMediaClient.stop()
    }

    /**
     * Stops remote playback if connected and unregisters all four cast listeners. They are keyed
     * by this class, the same key setUpCast registers them with.
     */
    private fun tearDownCast() {
        if ((mContext!!.applicationContext as CastApplication).provideCastContext() != null) {
            if (mCastSession != null) {
                if (mCastSession!!.isConnected) stopRemote()
            }
            (mContext!!.applicationContext as CastApplication).removeCastSessionListener(
                MainVideoPlayerFragment::class.java
            )
            (mContext!!.applicationContext as CastApplication).removeCastDeviceStateListener(
                MainVideoPlayerFragment::class.java
            )
            (mContext!!.applicationContext as CastApplication).removeCastProgressUpdateListener(
                MainVideoPlayerFragment::class.java
            )
            (mContext!!.applicationContext as CastApplication).removeRemoteMediaClientListener(
                MainVideoPlayerFragment::class.java
            )
        }
    }

    /**
     * Saves the resume fields and the fullscreen flag under the keys onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow)
        outState.putLong(STATE_RESUME_POSITION, mResumePosition)
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns the measured width of llControlButtons after measuring llControls, or 0 without a
     * binding.
     */
    val focusableViewMargin: Int
        get() {
            binding?.llControls?.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return binding?.llControlButtons?.measuredWidth ?: 0
        }

    /**
     * Route buttons are shown only while the Cast framework reports a device.
     */
    override fun onCastDeviceAvailable() {
        videoRouteButton.visibility = View.VISIBLE
        binding?.castRouteButton?.visibility = View.VISIBLE
    }

    override fun onCastDeviceUnAvailable() {
        videoRouteButton.visibility = View.GONE
        binding?.castRouteButton?.visibility = View.GONE
    }

    /**
     * Returns on a zero duration to avoid dividing by it. Progress becomes a percentage: 45000 of
     * 180000 ms gives 25. With duration 180000 and progress 178800, 1200 ms remain, which is under
     * the 1500 ms bound, so the next song is requested.
     */
    override fun onCastProgressUpdated(progress: Long, duration: Long) {
        if (duration == 0L) return
        updateSeekProgress((100 * progress) / duration)
        binding?.castDuration?.text = Util.getStringForTime(formatBuilder, formatter, duration)
        binding?.castPosition?.text = Util.getStringForTime(formatBuilder, formatter, progress)
        // When less than 1500 ms remain on the cast device the next item starts, once per item
        // even if several progress updates arrive in that last stretch.
        val lowerBound: Long = duration - progress
        if (lowerBound < CAST_MAX_LOWER_BOUND_TO_PLAY_NEXT_SONG) {
            if (!castNextSongRequested) {
                castNextSongRequested = true
                playNextSong()
            }
        } else {
            castNextSongRequested = false
        }
    }

    /**
     * Stores the session. If local playback was requested, it rewinds to 0 and pauses, which also
     * reports listened time. Then it switches to the cast UI and loads the item remotely from
     * durationListened.
     */
    override fun onCastSessionConnected(castSession: CastSession) {
        mCastSession = castSession
        if (mCastSession!!.isConnected) {
            if (isPlayingLocal && player != null) {
                player!!.seekTo(0)
                pauseLocal()
            }
            setUpLocalPlayerUiForCast()
            loadCastArtwork()
            setCurrentSongDetails()
            playRemote(true, durationListened.toInt(), true)
        }
    }

    /**
     * Prepares the cast UI and stops local playback, but loads nothing until the session connects.
     */
    override fun onCastSessionConnecting() {
        if (isPlayingLocal && player != null) {
            player!!.seekTo(0)
            pauseLocal()
        }
        setUpLocalPlayerUiForCast()
        loadCastArtwork()
    }

    /**
     * Returns to the local controller and resumes locally through playLocal, so the preview limit
     * still applies. The cast artwork is cleared.
     */
    override fun onCastSessionDisconnected() {
        setUpLocalPlayerUiForLocalPlayback()
        setCurrentSongDetails()
        playLocal()
        setArtworkFromBitmap(null)
    }

    /**
     * Restores the local controller early; playback only resumes after the disconnect completes.
     */
    override fun onCastSessionDisconnecting() {
        setUpLocalPlayerUiForLocalPlayback()
    }

    /**
     * Unregisters the receiver added in onViewCreated; the non-null assertion requires mContext to
     * still be set.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(mContext!!).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Cast teardown happens before the player is released. The last-played entry is written only
     * when none is stored and seconds were counted, as position,seconds,contentID, for example
     * "42000,12,7".
     */
    @Suppress("Deprecation")
    override fun onDestroyView() {
        FeedbackHelper.INSTANCE.removeCallback()
        Utils.setScreenOnFlag(activity, true)
        tearDownCast()
        if (mTotalDurationListened > 0) {
            if (ProfileSharedPref.getLastPlayedVideoDuration().isEmpty()) {
                ProfileSharedPref.setLastPlayedVideoDuration(
                    "" + durationListened + "," + mTotalDurationListened + "," + contentID
                )
            }
        }
        // The player is released here on every API level.
        releasePlayer()
        VideoAdsDialog.dismissDialog()
        super.onDestroyView()
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadCanceled(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    /**
     * Hides the loading indicator once a media load finishes.
     */
    override fun onLoadCompleted(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        mProgressBar.visibility = View.GONE
    }

    override fun onLoadError(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException, wasCanceled: Boolean
    ) {
    }

    /**
     * Ignored while casting, so local buffering does not show the spinner over remote playback.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (mCastSession != null && mCastSession!!.isConnected) {
            return
        }
        if (isLoading) {
            mProgressBar.visibility = View.VISIBLE
        } else {
            mProgressBar.visibility = View.GONE
        }
    }

    override fun onLoadStarted(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {}

    fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {}

    /**
     * Saves the position into both the resume fields and durationListened, so the next prepare or
     * remote load resumes there. It then pauses the player and the ad, stops the sensor and hides
     * the dialog while keeping the fullscreen flag.
     */
    override fun onPause() {
        super.onPause()
        val player: Player? = playerView.player

        if (player != null) {
            mResumeWindow = player.currentWindowIndex
            mResumePosition = max(0L, player.currentPosition)
            durationListened = player.currentPosition
            pause()
            VideoAdsDialog.playPause(false)
        }
        mOrientationEventListener?.disable()
        mFullScreenDialog?.dismiss()
    }

    /**
     * Logs the type-specific cause when a message exists, then pauses and marks the error state.
     */
    @Suppress("Deprecation")
    override fun onPlayerError(error: PlaybackException) {
        error as ExoPlaybackException // the player reports its own errors as ExoPlaybackException
        error.printStackTrace()
        var errorString: String? = null
        when (error.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
                errorString = error.rendererException.message
            }
            ExoPlaybackException.TYPE_SOURCE -> {
                errorString = error.sourceException.message
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                errorString = error.unexpectedException.message
            }
        }
        if (errorString != null) {
            Utils.errorLogDebug(TAG, "onPlayerError: errorString: $errorString")
        }
        pause()
        mIsPlayerInErrorState = true
    }

    /**
     * READY with playback requested and the preview used up pauses and opens the subscription
     * flow. While casting, READY only refreshes artwork and returns before hiding the spinner.
     * ENDED moves to the next song.
     */
    @Suppress("Deprecation")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (playWhenReady && doesFreePreviewWindowApplies()) {
                    pauseLocal()
                    showSubscriptionDialog()
                }
                if (mCastSession != null && mCastSession!!.isConnected) {
                    loadCastArtwork()
                    return
                }
                mProgressBar.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                mProgressBar.visibility = View.GONE
                playNextSong()
            }
            Player.STATE_BUFFERING -> {
                mProgressBar.visibility = View.VISIBLE
                if (mCastSession != null && mCastSession!!.isConnected) {
                    loadCastArtwork()
                }
            }
            Player.STATE_IDLE -> {
                mProgressBar.visibility = View.GONE
                if (mCastSession != null && mCastSession!!.isConnected) {
                    loadCastArtwork()
                }
            }
            else -> mProgressBar.visibility = View.GONE
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    /**
     * A user seek past the used-up preview is pulled back to the counted seconds: 25 counted
     * seconds seek to 25000 ms, with the time bar disabled. Checking the preview here also
     * refreshes the time bar's touch handling.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        mProgressBar.visibility = View.GONE
        if (doesFreePreviewWindowApplies() && ((reason == Player.DISCONTINUITY_REASON_SEEK) || (reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT))) {
            if (player != null) {
                val seekTo = mTotalDurationListened * 1000L
                playerSeekBar.isEnabled = false
                player!!.seekTo(seekTo)
            }
        } else {
            // Without a preview limit the seek bar is enabled again after any discontinuity.
            playerSeekBar.isEnabled = true
        }
    }

    fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {
    }

    /**
     * The first argument to change is true whenever playback is not running, matching
     * updatePlayPauseBtn. Unknown, buffering and loading states show the spinner and hide both
     * cast buttons.
     */
    override fun onRemoteMediaClientStatusUpdate(status: Int) {
        when (status) {
            MediaStatus.PLAYER_STATE_PLAYING -> {
                binding?.btnPlayPause?.change(false, false)
                binding?.progressbar?.visibility = View.GONE
                binding?.castPlay?.visibility = View.GONE
                binding?.castPause?.visibility = View.VISIBLE
            }
            MediaStatus.PLAYER_STATE_IDLE,
            MediaStatus.PLAYER_STATE_PAUSED -> {
                binding?.btnPlayPause?.change(true, false)
                binding?.progressbar?.visibility = View.GONE
                binding?.castPlay?.visibility = View.VISIBLE
                binding?.castPause?.visibility = View.GONE
            }
            MediaStatus.PLAYER_STATE_UNKNOWN,
            MediaStatus.PLAYER_STATE_BUFFERING,
            MediaStatus.PLAYER_STATE_LOADING -> {
                binding?.btnPlayPause?.change(true, false)
                binding?.progressbar?.visibility = View.VISIBLE
                binding?.castPlay?.visibility = View.GONE
                binding?.castPause?.visibility = View.GONE
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}
    /**
     * Registers a fresh orientation listener, shows the fullscreen dialog again if the flag
     * survived onPause, and resumes the ad.
     */
    override fun onResume() {
        super.onResume()
        applyListeners()
        if (mExoPlayerFullscreen) mFullScreenDialog?.show()
        VideoAdsDialog.playPause(true)
    }

    fun onSeekProcessed() {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    /**
     * Stops the duration tick whenever the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        removeUpdateDurationHandler()
    }

    /**
     * While casting, timeline and track changes refresh the cast artwork.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {
        if (mCastSession != null) {
            if (mCastSession!!.isConnected) loadCastArtwork()
        }
    }

    override fun onTracksChanged(
        tracks: Tracks
    ) {
        if (mCastSession != null) {
            if (mCastSession!!.isConnected) loadCastArtwork()
        }
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
    }

    /**
     * The tooltip's left margin is set to the root's measured width. The data source factory is
     * built before the arguments are applied, because preparing a source needs it. Cast setup runs
     * only when the application provides a cast context; otherwise the route buttons are hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val layoutParams: RelativeLayout.LayoutParams =
            binding?.playerToolTip?.layoutParams as RelativeLayout.LayoutParams
        binding?.root?.let {
            layoutParams.setMargins(
                it.measuredWidth,
                0,
                0,
                0
            )
        }
        binding?.playerToolTip?.layoutParams = layoutParams
        mediaDataSourceFactory = buildDataSourceFactory(false)
        setMainVideoPlayerArguments(arguments)
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext!!)
                .registerReceiver(
                    broadcastReceiver,
                    IntentFilter("tv.garnezo.music.NETWORK_IP_CHANGED.ACTION")
                )
            if ((mContext!!.applicationContext as CastApplication).provideCastContext() != null) setUpCast()
            else onCastDeviceUnAvailable()
        }
    }

    // Counts the seconds actually played and enforces the free preview limit
    private val mTimeoutRunnable: Runnable = object : Runnable {
        // Counts a second only while playback is requested and the player is READY, so buffering
        // time is not counted. Reaching the limit returns without reposting, which ends the chain;
        // without a player the chain also stops.
        override fun run() {
            if (player != null) {
                if (isPlayingLocal && player!!.playbackState == Player.STATE_READY) {
                    mTotalDurationListened++
                    if (doesFreePreviewWindowApplies()) {
                        pauseLocal()
                        showSubscriptionDialog()
                        return
                    }
                }
                mDurationPlayedHandler?.postDelayed(this, DURATION_PLAYED_TIMEOUT)
            }
        }
    }

    /**
     * Every call reports listened time, so each pause triggers a number lookup and a duration
     * report.
     */
    @Synchronized
    fun pauseLocal() {
        player?.playWhenReady = false
        isSupposedToBePlaying = false
        removeUpdateDurationHandler()
        getNumberApiCall()
        updatePlayPauseBtn()
    }

    /**
     * Records playWhenReady and the resume position before releasing. player becomes null, so
     * later player?. calls do nothing.
     */
    fun releasePlayer() {
        if (player != null) {
            mShouldAutoPlay = player!!.playWhenReady
            updateResumePosition()
            player!!.release()
            player = null
        }
    }

    /**
     * Shrinks the media frame horizontally from its left edge and places the tooltip right after
     * the scaled width. Controls fade in as the frame shrinks: x 0.5 gives half the width as
     * margin and alpha 0.5, and x 1 gives alpha 0. At 0.80 or below the orientation listener stops
     * reacting.
     */
    fun scaleX(x: Float) {
        binding?.let { binding ->
            binding.mainMediaFrame.scaleX = x
            binding.mainMediaFrame.pivotX = 0f
            val layoutParams: RelativeLayout.LayoutParams =
                binding.playerToolTip.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(
                ((binding.mainMediaFrame.measuredWidth * x).toInt()),
                0,
                0,
                0
            )
            binding.playerToolTip.layoutParams = layoutParams
            binding.llControls.alpha = 1 - x
            playerView.hideController()
        }
    }

    /**
     * Switches to a new item: it pauses the current one, reads every argument, updates the titles
     * and prepares the source. With an ad, playback is held in portrait and play(true) runs only
     * after the ad callback marks it completed. Without an ad it plays at once, reloading remote
     * media. A null bundle changes nothing.
     */
    fun setMainVideoPlayerArguments(bundle: Bundle?) {
        if (bundle != null) {
            if (isSupposedToBePlaying) pauseLocal()
            currentURL = bundle.getString("URL")
            contentID = bundle.getString("contentId")
            durationListened = bundle.getLong("duration")
            freeDuration = bundle.getInt("free_duration")
            isFreeContent = bundle.getBoolean("is_free")
            contentData = bundle.getParcelable("content")
            castContentDataDto = bundle.getParcelable("cast_content")
            setCurrentSongDetails()
            setUpMediaSourceAndPrepareToPlayLocal()
            if (GarnezoUtils.hasAd(contentData)) {
                player?.playWhenReady = false
                isSupposedToBePlaying = false
                removeUpdateDurationHandler()
                updatePlayPauseBtn()
                contentData?.adsData?.let {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    VideoAdsDialog.showAds(mContext, it, object : ISimpleCallback {
                        override fun onCallback() {
                            contentData?.adsData?.adCompleted = true
                            play(true)
                        }

                    })
                }
            } else
                play(true)

            Utils.setScreenOnFlag(activity)
        }
    }

    /**
     * Waits one second, then simulates a tap on the fullscreen button, so sensor rotations follow
     * the same path as a user tap.
     */
    private fun toggleOrientation() {
        Handler().postDelayed({ mFullScreenButton?.performClick() }, 1000)
    }

    /**
     * Asks the current player fragment, if it is a VideoFragment, for a fresh stream link.
     */
    private fun updateCurrentSongUrl() {
        isSupposedToBePlaying = false
        val fragmentUtil =
            FragmentUtil((mContext as AppCompatActivity?)!!)
        if (fragmentUtil.getPlayerFragment() != null &&
            (fragmentUtil.getPlayerFragment() is VideoFragment)
        ) {
            val videoFragment = fragmentUtil.getPlayerFragment() as VideoFragment?
            videoFragment!!.getStreamLinkApi(true)
        }
    }

    /**
     * Analytics events are sent only with content data and a context. The network report is
     * skipped when both values are 0. The parameter durationListened here holds the counted
     * seconds, not the field of the same name. The position in milliseconds is divided to whole
     * seconds, so 95400 becomes 95. The language is the configured default, or "en" without a
     * configuration.
     */
    private fun updateDurationListened(
        durationListening: Long,
        durationListened: Int,
        msisdn: String?
    ) {
        if (contentData != null) {
            if (mContext != null) {
                val contentDataDtoTmp: ContentDataDto? = contentData
                CleverTapEventUtils.playVideoSongEvent(
                    (mContext)!!,
                    contentDataDtoTmp?.albumTitle,
                    contentDataDtoTmp?.contentTitle,
                    contentDataDtoTmp?.artistTitle,
                    contentDataDtoTmp?.isliked,
                    mTotalDurationListened
                )
                FirebaseFunnelEventUtils.playVideoSongEvent(
                    mContext!!,
                    contentDataDtoTmp?.albumTitle,
                    contentDataDtoTmp?.contentTitle,
                    contentDataDtoTmp?.artistTitle,
                    contentDataDtoTmp?.isliked,
                    mTotalDurationListened
                )
            }
        }
        if (durationListening == 0L && durationListened == 0) return
        val totalDuration: Int = (durationListening.toInt()) / 1000
        val lang: String? =
            if (ConfigSharedPref.getConfiguration() != null) ConfigSharedPref.getConfiguration()!!.defaultLang else "en"
        val updateDurationListenedApi = UpdateDurationListenedApi(mContext)
        updateDurationListenedApi.updateDurationListenedApi(
            contentID,
            lang,
            totalDuration,
            durationListened,
            msisdn,
            object : ICallBackListener<UpdateDurationDto> {
                override fun onSuccess(dto: UpdateDurationDto?) {
                    // After a successful report the counter restarts, so the next report only
                    // carries new seconds.
                    mTotalDurationListened = 0
                }

                override fun onFailure(dto: ErrorDto?) {}
            })
    }

    /**
     * Returns until both lateinit buttons exist, then shows pause while playback is requested and
     * play otherwise.
     */
    private fun updatePlayPauseBtn() {
        if (!::exoPlay.isInitialized || !::exoPause.isInitialized) {
            return
        }
        if (binding != null) {
            binding!!.btnPlayPause.change(!isSupposedToBePlaying, false)
        }
        exoPlay.visibility = if (isSupposedToBePlaying) View.GONE else View.VISIBLE
        exoPause.visibility = if (isSupposedToBePlaying) View.VISIBLE else View.GONE
    }

    /**
     * Negative positions are clamped to 0.
     */
    private fun updateResumePosition() {
        mResumeWindow = player!!.currentWindowIndex
        mResumePosition = max(0L, player!!.contentPosition)
    }

    /**
     * Receives the percentage from onCastProgressUpdated, or 0 when a new remote load starts.
     */
    private fun updateSeekProgress(progress: Long) {
        binding?.castProgress?.progress = progress.toInt()
    }

    /**
     * Registers the fragment for all four cast callbacks under its class key. If a session already
     * exists, it stops local playback and loads the item remotely from 0; playRemote loads only if
     * that session is connected. A cast state of NOT_CONNECTED or higher means a device is
     * available, so the route buttons are wired.
     */
    fun setUpCast() {
        (mContext!!.applicationContext as CastApplication).addCastSessionListener(
            this,
            MainVideoPlayerFragment::class.java
        )
        (mContext!!.applicationContext as CastApplication).addCastDeviceStateListener(
            this,
            MainVideoPlayerFragment::class.java
        )
        (mContext!!.applicationContext as CastApplication).addCastProgressUpdateListener(
            this,
            MainVideoPlayerFragment::class.java
        )
        (mContext!!.applicationContext as CastApplication).addRemoteMediaClientListener(
            this,
            MainVideoPlayerFragment::class.java
        )
        if ((mContext!!.applicationContext as CastApplication).provideCastSessionManager() != null) {
            mCastSession =
                (mContext!!.applicationContext as CastApplication).provideCastSession()
            if (mCastSession != null) {
                setUpLocalPlayerUiForCast()
                if (isPlayingLocal && player != null) {
                    player!!.seekTo(0)
                    pauseLocal()
                }
                playRemote(true, 0, true)
            }
        }
        if ((mContext!!.applicationContext as CastApplication).getCastState() >= CastState.NOT_CONNECTED) {
            initCastRouteButton()
        }
    }

    /**
     * Requests a new stream link only when Constants.publicIpChanged is set, then clears that
     * flag, so later broadcasts for the same change are ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ((mContext != null) && (intent.action != null)
                && intent.action == "tv.garnezo.music.NETWORK_IP_CHANGED.ACTION") {
                if (Constants.publicIpChanged) {
                    updateCurrentSongUrl()
                    Constants.publicIpChanged = false
                }
            }
        }
    }
}
