/*
 * Plays a live HLS stream in a fragment and reports listening and engagement for the event to the
 * server. In onViewCreated, other players are stopped first. Then the arguments from getInstance
 * are read into the event id, the counts refresh interval and a signed playback URL. Each onResume
 * builds a fresh ExoPlayer and starts two handler loops: one refreshes the like and view counts,
 * and one adds 10 seconds of listened time per tick while the player is ready and reports the
 * total. onPause sends one more report, then stops both loops and releases the player.
 */
package tv.garnezo.music.modules.livestreaming

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zallalor.timber.MusicPlayer

import java.net.URI
import java.nio.charset.Charset
import java.security.MessageDigest

import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentLivestreamplayerBinding
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.LiveStreamLikesViewsDataDto
import tv.garnezo.music.models.LiveStreamLikesViewsResponseDto
import tv.garnezo.music.models.LiveStreamStatusDataDto
import tv.garnezo.music.models.PostUserEventHistoryResponseDto
import tv.garnezo.music.models.UpdateDurationDto
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.webservices.apis.identity.GetNumberApi
import tv.garnezo.music.webservices.apis.livestream.LiveStreamingUpdateDurationListened
import tv.garnezo.music.webservices.apis.livestream.PostLikesAndViewsApi
import tv.garnezo.music.webservices.apis.livestream.PostUserEventHistoryApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The fragment is its own Player.Listener. It is added in initializeExoPlayer after the player is
 * prepared and removed in releaseExoPlayer before release, so no callbacks reach a released
 * player.
 */
class LiveStreamingPlayerFragment : BaseToolbarFragment(), Player.Listener {

    private var binding: FragmentLivestreamplayerBinding? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private var mUpdateDurationHandler: Handler? = null
    private var mLikesViewsRefreshHandler: Handler? = null
    private var mContext: Context? = null
    private var playbackPosition: Long = 0
    private var mLiveStreamStatusDataDto: LiveStreamStatusDataDto? = null
    private var eventId: Int = 0
    private var videoUrl: String = ""
    /**
     * Set true only when the player reaches the ready state. It is cleared on errors, on every
     * other state and on release. The like button and the duration ticks both check it.
     */
    private var isSupposedToBePlaying: Boolean = false
    /**
     * Seconds between counts refreshes. The value 180 is kept unless the arguments or a successful
     * counts response carry a positive value.
     */
    private var likesViewsRfshIntSec = 180

    /**
     * Exposes the flag kept by the state callbacks rather than asking the player, so it is false
     * as soon as the player is released.
     */
    val isPlaying: Boolean
        get() = isSupposedToBePlaying

    /**
     * Function to initialize and setup live stream player UI
     * */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        hideToolbar()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livestreamplayer, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // The report runs before release. Release removes both handlers, so no tick can change the
        // total between this call and the player going away.
        getNumberApiCall()
        releaseExoPlayer()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    fun onSeekProcessed() {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * After an error the duration ticks stop counting, because they need both this flag and the
     * ready state.
     */
    override fun onPlayerError(error: PlaybackException) {
        //Player error, playback stops
        isSupposedToBePlaying = false
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The state is read from the player, not from the playbackState argument. The values
        // follow the library's Player states: 4 ended, 1 idle, 2 buffering, 3 ready.
        if (exoPlayer!!.playbackState == 4) {
            isSupposedToBePlaying = false
        } else if (exoPlayer!!.playbackState == 1) {
            isSupposedToBePlaying = false
            // The end dialog needs childFragmentManager, so it is shown only while the fragment is
            // added and its owner is resumed.
            if (isAdded && AlertOP.isLifecycleOwnerResumed(mContext)) mContext?.let { AlertOP.showLiveSessionEndDialog(it, childFragmentManager) }
            // player idle, stream has ended
        } else if (exoPlayer!!.playbackState == 2) {
            isSupposedToBePlaying = false
            // player buffering
        } else if (exoPlayer!!.playbackState == 3) {

            isSupposedToBePlaying = true
            // player working
        }
    }

    override fun onResume() {
        super.onResume()
        // A new player and new timers are built on every resume, which pairs with the release in
        // onPause.
        initializeExoPlayer()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = context
        // Other audio and video players are stopped before this stream starts. intiData must run
        // before the history, counts and GUI calls, because they read eventId and
        // mLiveStreamStatusDataDto.
        removeOtherPlayers()
        intiData()
        registerUserEventHistory()
        getLikesViewsCounts(false)
        initGui()
        applyListener()
    }

    private val mLikesViewsRefreshTimeoutRunnable = object : Runnable {
        override fun run() {
            // The loop ends on its own once the player is released. It also ends when the handler
            // callbacks are removed.
            if (exoPlayer != null) {
                getLikesViewsCounts(false)
                // The interval is read again on each post, so a value changed by
                // updateUiForLikesViews takes effect from the next refresh.
                mLikesViewsRefreshHandler?.postDelayed(this, likesViewsRfshIntSec * 1000L)
            }
        }
    }

    companion object {
        private val TAG = "LiveStreamingPlayerFragment"
        /**
         * Lazily taken from the application context the first time a data source factory is asked
         * to use a bandwidth meter.
         */
        private val BANDWIDTH_METER by lazy { DefaultBandwidthMeter.getSingletonInstance(JazzMusicApp.appContext!!) }
        /**
         * This is the tick period in milliseconds. It is also the amount of listened time added
         * per counted tick.
         */
        private const val DURATION_PLAYED_TIMEOUT = 10000L

        @JvmStatic
        fun getInstance(liveStreamStatusDataDto: LiveStreamStatusDataDto): LiveStreamingPlayerFragment {
            val bundle = Bundle()
            // The key must match the one read back in intiData.
            bundle.putParcelable("liveArtistDtoExtraKey", liveStreamStatusDataDto)
            val fragment = LiveStreamingPlayerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun applyListener() {
        binding!!.ivLikeThumb.setOnClickListener {
            // A like is posted only while the stream is actually ready. Otherwise a tap does
            // nothing.
            if (isPlaying && exoPlayer!!.playbackState == 3)
                getLikesViewsCounts(true)
        }
        binding!!.tvEndStream.setOnClickListener {
            mContext?.let { it1 ->
                AlertOP.showResponseAlertOKAndCancel(
                        it1,
                        it1.resources.getString(R.string.close_stream_text),
                        it1.resources.getString(R.string.are_you_sure_text),
                        "Yes",
                        "No",
                        object : GeneralDialogListener {
                            // Confirming closes the host activity. This assumes the stored context
                            // is an AppCompatActivity.
                            override fun onPositiveButtonPressed() {
                                (it1 as AppCompatActivity).finish()
                            }

                            override fun onNegativeButtonPressed() {
                            }

                        })
            }
        }
    }

    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return (requireActivity().application as JazzMusicApp)
                .buildDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // mediaDataSourceFactory must be set before this call, which initializeExoPlayer does on
        // the line before.
        return HlsMediaSource.Factory(mediaDataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
    }

    /*
       * Builds a Wowza secure token playback url
     * */
    private fun generateSecureLink(url: String): String {
        //Wowza Live Streams
        //URI example: http://wowza.com/content/mychannel/playlist.m3u8

        // Adjust this settings depending on your content type for example use mp4 instead of mp4: and playlist.m3u8 instead of manifest.mpd
        var string = ""
        // Builds a token-signed HLS URL. The stream URL is normalised to a base, a time-limited
        // hash is computed over the path, the public IP, the shared secret and the token
        // parameters, and the hash is appended as query parameters. If anything throws, the empty
        // string is returned.
        val publicIP = Constants.publicIP

        try {
            var playbackUrl = url
            playbackUrl = playbackUrl.replace("mp4:".toRegex(), "")
            playbackUrl = playbackUrl.replace("rtmp", "http")
            playbackUrl = playbackUrl.replace("rtsp", "http")
            playbackUrl = playbackUrl.replace("playlist.m3u8", "")
            playbackUrl = playbackUrl.replace(".smil/", ".smil")
            playbackUrl = playbackUrl.replace(".mp4/", ".mp4")

            if (playbackUrl.contains("?")) {

                playbackUrl = playbackUrl.substring(0, playbackUrl.indexOf("?"))
            }

            var uriPlaybackUrl = URI(playbackUrl).path

            // The hashed key is the URL path without its leading slash, for example
            // "app/stream.smil".
            uriPlaybackUrl = uriPlaybackUrl!!.replaceFirst("/".toRegex(), "")

            val currentTime = System.currentTimeMillis()
            // The token is valid from 25 minutes before now to 150 minutes after, in epoch
            // seconds. With now = 1,000,000,000 ms, the start is (1,000,000,000 − 1,500,000) /
            // 1000 = 998,500 and the end is (1,000,000,000 + 9,000,000) / 1000 = 1,009,000.
            val startTimeInSeconds = (currentTime - 25 * 60 * 1000) / 1000 //25 minutes before
            val endTimeInSeconds = (currentTime + 150 * 60 * 1000) / 1000 //150 mintues after

            val cacheKeyNoTokens = uriPlaybackUrl

            val wowzaSharedSecret = "WOWZA_SHARED_SECRET_PLACEHOLDER"

            val passphrase = MessageDigest.getInstance("SHA-256")
            // The order of the fields in the hashed text must match what the server rebuilds when
            // it checks the hash. The custom parameter must also equal the one sent in the URL.
            val data = cacheKeyNoTokens + "?" + publicIP + "&" + wowzaSharedSecret + "&" +
                    "wowzatokenCustomParameter=abcdef" + "&" +
                    "wowzatokenendtime=" + endTimeInSeconds + "&" +
                    "wowzatokenstarttime=" + startTimeInSeconds
            passphrase.update(data.toByteArray(Charset.forName("UTF-8")))
            // The SHA-256 digest is Base64 encoded on one line. Below, "+" and "/" are swapped for
            // "-" and "_" so the hash is safe inside a query string.
            val hash = Base64.encodeToString(passphrase.digest(), Base64.NO_WRAP)

            string = playbackUrl + "/playlist.m3u8?" + "wowzatokenstarttime=" +
                    startTimeInSeconds + "&" + "wowzatokenendtime=" +
                    endTimeInSeconds + "&" + "wowzatokenCustomParameter=abcdef" +
                    "&" + "wowzatokenhash=" + hash.replace("+", "-").replace("/", "_")
            // The ticket carries the same start time as the token.
            string += "&ticket=$startTimeInSeconds"

        } catch (e: Exception) {
        }

        return string
    }


    // reports the listened duration periodically
    private val mTimeoutRunnable = object : Runnable {
        override fun run() {
            // Time is counted only while the player exists and is ready. Buffering, idle or
            // errored playback adds nothing.
            if (exoPlayer != null && isPlaying && exoPlayer!!.playbackState == 3) {
                mTotalDurationListened += (DURATION_PLAYED_TIMEOUT + 0).toInt()
                // The accumulated total is sent on every counted tick; the sent amount is taken out
                // of the total when the call starts and added back if it fails, so a failed report
                // is retried with the larger total next time.
                getNumberApiCall()
            }

            // The loop reposts itself on every tick, whether or not time was counted, until
            // removeUpdateDurationHandler removes the callback.
            mUpdateDurationHandler?.postDelayed(this, DURATION_PLAYED_TIMEOUT)
        }
    }


    private var mediaDataSourceFactory: DataSource.Factory? = null


    /**
     * Removes pending refreshes and drops the handler, so a later start builds a fresh one and
     * never runs two loops.
     */
    private fun removeLikesViewsRefreshTimeoutHandler() {
        if (null != mLikesViewsRefreshHandler) {
            mLikesViewsRefreshHandler?.removeCallbacks(mLikesViewsRefreshTimeoutRunnable)
            mLikesViewsRefreshHandler = null
        }
    }

    /**
     * This is synchronized on the fragment instance. Clearing the field stops the ticks, and
     * startUpdateDurationHandler calls it first so only one tick loop exists.
     */
    @Synchronized
    fun removeUpdateDurationHandler() {
        if (null != mUpdateDurationHandler) {
            mUpdateDurationHandler?.removeCallbacks(mTimeoutRunnable)
            mUpdateDurationHandler = null
        }
    }

    private fun startLikesViewsRefreshTimeoutHandler() {
        removeLikesViewsRefreshTimeoutHandler()
        // Handler() binds to the calling thread's looper, which is the main thread here, so the
        // runnables run on the UI thread.
        mLikesViewsRefreshHandler = Handler()
        mLikesViewsRefreshHandler?.postDelayed(mLikesViewsRefreshTimeoutRunnable, likesViewsRfshIntSec * 1000L)
    }

    private fun startUpdateDurationHandler() {
        removeUpdateDurationHandler()
        mUpdateDurationHandler = Handler()
        // The first tick comes one full period after start, so a stream stopped within 10 seconds
        // reports nothing from the timer.
        mUpdateDurationHandler?.postDelayed(mTimeoutRunnable, DURATION_PLAYED_TIMEOUT)
    }

    override fun getTitle(): String
        = ""

    override fun isShowToolbarIcon(): Boolean
        = false

    override fun getExtras(list: ArrayList<Any>?) {

    }

    /*
       * This function for live event on play player*/
    private fun initializeExoPlayer() {
        // Any exception while building or preparing is swallowed. The timers are started only
        // after preparation succeeds, so a failed build leaves no loops running.
        try {
            val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(requireActivity())
            val trackSelector = DefaultTrackSelector(requireActivity(), AdaptiveTrackSelection.Factory())
            // Uses an adaptive track selector and the shared bandwidth meter, so the HLS variant
            // is picked by the measured bandwidth.
            exoPlayer = SimpleExoPlayer.Builder(requireActivity()).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
            val uri = Uri.parse(videoUrl)
            // The factory must be assigned before buildMediaSource reads it.
            mediaDataSourceFactory = buildDataSourceFactory(false)
            val mediaSource = buildMediaSource(uri)

            binding!!.liveExoplayer.player = exoPlayer
            exoPlayer!!.prepare(mediaSource)
            // Playback starts as soon as the player is ready. Reaching the ready state also sets
            // isSupposedToBePlaying through onPlayerStateChanged.
            exoPlayer!!.playWhenReady = true
            exoPlayer!!.addListener(this)


            startLikesViewsRefreshTimeoutHandler()
            startUpdateDurationHandler()
        } catch (ignored: Exception) {
        }

    }

    /**
     * Timers are removed before the player is released, so neither runnable reads a released
     * player. Releasing twice is harmless because of the null check.
     */
    private fun releaseExoPlayer() {
        if (exoPlayer != null) {
            removeLikesViewsRefreshTimeoutHandler()
            removeUpdateDurationHandler()
            isSupposedToBePlaying = false
            playbackPosition = exoPlayer!!.currentPosition
            exoPlayer?.removeListener(this)
            exoPlayer?.release()
            exoPlayer = null

        }
    }

    /*
        * API call to get likes view
    * */
    private fun getLikesViewsCounts(isPostLike: Boolean) {

        // Counts are fetched or posted only for a positive event id. isPostLike decides whether
        // this call also records a like.
        if (eventId > 0) {
            PostLikesAndViewsApi(mContext).getLikesAndViewsCounts(eventId.toString(), isPostLike, object : ICallBackListener<LiveStreamLikesViewsResponseDto?> {
                override fun onSuccess(liveStreamLikesViewsResponseDto: LiveStreamLikesViewsResponseDto?) {

                    // Only a response code of "00" counts as success. Any other code leaves the UI
                    // unchanged.
                    if (liveStreamLikesViewsResponseDto != null && liveStreamLikesViewsResponseDto.respCode == "00") {
                        updateUiForLikesViews(liveStreamLikesViewsResponseDto.liveStreamLikesViewsDataDto)
                        if (isPostLike) {
                            // After one successful like, the button stops taking taps and shows
                            // the liked icon.
                            binding!!.ivLikeThumb.isClickable = false
                            binding!!.ivLikeThumb.setImageResource(R.drawable.ic_live_like)
                        }
                    }
                }

                override fun onFailure(error: ErrorDto?) {

                }
            })
        }
    }

    /*
           *API call for event history
         * */
    private fun registerUserEventHistory() {
        val cDto = ProfileSharedPref.getUserDetails()
        // A missing profile is sent as user id "0". A missing device id is sent as an empty
        // string.
        val userId = if (cDto != null) cDto.userId else "0"
        var deviceId = ""
        if (mContext != null) {
            val did = DeviceIdentity.getDeviceID(mContext!!)
            if (did != null)
                deviceId = did
        }
        // Unlike the counts call, this also sends for an event id of 0.
        if (eventId >= 0) {
            PostUserEventHistoryApi(mContext).setUserHistory(deviceId, eventId.toString(), userId, object : ICallBackListener<PostUserEventHistoryResponseDto?> {
                override fun onSuccess(dto: PostUserEventHistoryResponseDto?) {

                    if (dto != null) {
                        if (dto.respCode == "00") {
                        }
                    }
                }

                override fun onFailure(dto: ErrorDto?) {

                }
            })
        }
    }

    /*
    * fetches the user's number, then reports the listened duration
    * */
    private fun getNumberApiCall() {
        // The report goes out on both paths. A failed number lookup sends an empty number instead
        // of skipping the report. The total is read when the callback fires, not when the call
        // starts.
        GetNumberApi().getProfile(object : ICallBackListener<String> {
            override fun onSuccess(msisdn: String?) {
                updateDurationListened(mTotalDurationListened.toLong(), mTotalDurationListened, msisdn)
            }

            override fun onFailure(cDto: ErrorDto?) {
                updateDurationListened(mTotalDurationListened.toLong(), mTotalDurationListened, "")
            }
        })

    }

    /*
     * this function for updating view counts
     * */
    private fun updateUiForLikesViews(liveStreamLikesViewsDataDto: LiveStreamLikesViewsDataDto) {
        // A zero or negative count keeps the text already shown instead of overwriting it.
        val views = liveStreamLikesViewsDataDto.views
        val likes = liveStreamLikesViewsDataDto.likes
        if (views > 0) {
            binding!!.tvViewCounts.text = views.toString()
        }
        if (likes > 0) {
            binding!!.tvLikeCounts.text = likes.toString()
        }

        // A positive interval from the server replaces the current one. The refresh loop picks it
        // up at its next post.
        if (liveStreamLikesViewsDataDto.likesViewsRfshIntSec > 0) {
            likesViewsRfshIntSec = liveStreamLikesViewsDataDto.likesViewsRfshIntSec.toInt()
        }

    }

    /*
     * initialize viewa
     * */
    private fun initGui() {
        // Shows the counts carried in the arguments until the first refresh. This needs intiData
        // to have set mLiveStreamStatusDataDto, or it throws.
        val views = mLiveStreamStatusDataDto!!.views
        val likes = mLiveStreamStatusDataDto!!.likes
        if (views > 0) {
            binding!!.tvViewCounts.text = views.toString()
        }
        if (likes > 0) {
            binding!!.tvLikeCounts.text = likes.toString()
        }
    }

    /*
    * initializing data
    * */

    private fun intiData() {
        // Without the parcelable, eventId stays 0 and videoUrl stays empty, so no counts are
        // fetched and the player gets an empty URI.
        if (arguments != null && requireArguments().getParcelable<LiveStreamStatusDataDto>("liveArtistDtoExtraKey") != null) {
            mLiveStreamStatusDataDto = requireArguments().getParcelable("liveArtistDtoExtraKey")
            if (mLiveStreamStatusDataDto!!.id > 0)
                eventId = mLiveStreamStatusDataDto!!.id
            if (mLiveStreamStatusDataDto!!.likesViewsRfshIntSec > 0)
                likesViewsRfshIntSec = mLiveStreamStatusDataDto!!.likesViewsRfshIntSec.toInt()
            if (mLiveStreamStatusDataDto!!.streamUrl.isNotEmpty()) {
                // The appended "?ticket=" is cut off again by generateSecureLink when it drops the
                // query.
                videoUrl = generateSecureLink(mLiveStreamStatusDataDto!!.streamUrl + "?ticket=")
            }
        }
    }

    /**
     * Listened milliseconds not yet reported. It grows by 10000 per counted tick and shrinks by
     * the amount sent when a report starts.
     */
    private var mTotalDurationListened = 0

    /*after pause player take audio duration data and user msisdn to update the duration at server */


    private fun updateDurationListened(duration: Long, currentProgress: Int, msisdn: String?) {
        // Nothing is sent for a zero total or without a context, so an empty session makes no
        // request.
        if (duration > 0 && currentProgress > 0 && mContext != null) {
            // Milliseconds are turned into whole seconds by integer division, so a total of 30000
            // is sent as 30. Both duration fields carry the same value from getNumberApiCall.
            val durationSeconds = duration.toInt() / 1000
            val currentProgressSeconds = currentProgress / 1000
            val languageCode = if (ConfigSharedPref.getConfiguration() != null) {
                ConfigSharedPref.getConfiguration()!!.defaultLang
            } else {
                "en"
            }

            // The real user id is sent only when a profile exists and its number is verified.
            // Otherwise the id is "0".
            val userId = if ((ProfileSharedPref.getUserDetails() != null) && ProfileSharedPref.isMSISDNVerified())
                ProfileSharedPref.getUserDetails()!!.userId
            else
                "0"
            val deviceId = mContext?.let { DeviceIdentity.getDeviceID(it) }
            // Subtracting before the request means ticks during the request add to a fresh
            // balance. If the request fails, onFailure puts the sent amount back.
            mTotalDurationListened -= currentProgress
            LiveStreamingUpdateDurationListened(mContext).updateDurationListenedApi(
                    "0",
                    eventId.toString(), languageCode, durationSeconds, currentProgressSeconds, userId, deviceId, msisdn, object : ICallBackListener<UpdateDurationDto?> {

                override fun onSuccess(dto: UpdateDurationDto?) {

                }

                override fun onFailure(dto: ErrorDto?) {
                    mTotalDurationListened += currentProgress
                }
            })
        }
    }

    /*
     * removing audio player
     * */

    private fun removeOtherPlayers() {
        // playOrPause toggles playback, so it is called only when music is playing, which makes
        // the result always a pause.
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }

        if (mContext != null && mContext!!.applicationContext != null) {
            val notificationManager = mContext!!.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Clears every notification the app has posted, including any left by the paused music
            // player.
            notificationManager.cancelAll()
        }

        if (mContext is BaseActivity) {
            (mContext as BaseActivity).hideBasePin()
        }

        if (mContext != null) {
            // Any video player fragment is removed through the activity held in
            // Constants.gContext, so only this stream plays.
            val fragmentUtil = FragmentUtil(Constants.gContext as AppCompatActivity)
            if (fragmentUtil.getPlayerFragment() is VideoFragment)
                fragmentUtil.removePlayerFragment(fragmentUtil.getPlayerFragment() as VideoFragment?)
        }
    }

}
