/*
 * Plays one audio ad inside a foreground media-browser service. onStartCommand reads the ad as
 * JSON, builds a progressive ExoPlayer source from its stream link, and then plays it, posts a
 * notification and opens the ad dialog when the app is visible. The service listens to its own
 * player: buffering and ready states toggle the dialog loader, an error logs a failure, and the
 * end of playback marks the ad complete; each of these paths can stop the service. When the
 * service is destroyed, onFinish tells the music player service whether the ad completed or
 * stopped, and then stop releases the player and the session. The methods share mAdsData,
 * isAdCompleted and isNotificationActive.
 */
package tv.garnezo.music.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.palette.graphics.Palette
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService
import com.zallalor.timber.utils.ImageUtils
import com.zallalor.timber.utils.TimberUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import com.dornenix.presentation_splash.activity.SplashActivity
import tv.garnezo.music.models.AdsData
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.views.dialog.AudioAdsDialog
import tv.garnezo.music.webservices.apis.ads.UpdateAdCountApi

/**
 * The service is also the player's listener, because initializePlayer registers it with
 * addListener(this).
 */
class AudioAdsService : MediaBrowserServiceCompat(), Player.Listener {
    private lateinit var mExtractorFactory: ProgressiveMediaSource.Factory
    private lateinit var mStateBuilder: PlaybackStateCompat.Builder
    /**
     * Stays null until parseData decodes an ad. A LOAD_ADS_DIALOG intent checks this to choose
     * between parsing and only reopening the dialog.
     */
    private var mAdsData: AdsData? = null
    private var mAttrs: AudioAttributes? = null
    private var mExoPlayer: SimpleExoPlayer? = null
    private var mMediaSession: MediaSessionCompat? = null
    /**
     * Set only when the player reaches STATE_ENDED. Any other way of stopping, such as an error,
     * removing the task or a session stop, leaves it false, so onFinish reports the ad as stopped.
     */
    private var isAdCompleted = false
    /**
     * Read from the thumbnail callback on an IO coroutine. It is cleared before the service stops,
     * so a bitmap that arrives late does not bring the foreground notification back.
     */
    @Volatile private var isNotificationActive = false
    /**
     * Both startForeground calls use this id, so the version with the thumbnail replaces the first
     * notification.
     */
    internal val notificationId = 51112599
    private val CHANNEL_ID = "garnezo_channel_03"

    /**
     * Lazy, so the context and resources are only used once initializeExtractor first asks for the
     * factory during onCreate.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, resources.getString(R.string.app_name)),
            DefaultBandwidthMeter.Builder(this).build()
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts to it. The player, the extractor and
        // the attributes are ready before any start command can arrive.
        createNotificationChannel()
        initializePlayer()
        initializeExtractor()
        initializeAttributes()

        mMediaSession = MediaSessionCompat(baseContext, resources.getString(R.string.app_name))
            .apply {
                setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )

                // Only play and play/pause are advertised to controllers.
                mStateBuilder = PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY)
                setPlaybackState(mStateBuilder.build())
                setCallback(mMediaSessionCallback)
                // Inside apply this calls the browser service's setSessionToken with this
                // session's token, which lets browser clients connect.
                setSessionToken(sessionToken)
                setActive(true)
            }
    }

    override fun onDestroy() {
        isNotificationActive = false
        super.onDestroy()
        // onFinish runs before stop, so the report still sees mAdsData and isAdCompleted before
        // the player and session are released.
        onFinish()
        stop()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? = BrowserRoot("", null)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
    }

    override fun onPlayerError(error: PlaybackException) {

        // If mAdsData is null, mAdsData?.id.toString() sends the text "null" as the id.
        CleverTapEventUtils.adHitFailure(this, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
        FirebaseFunnelEventUtils.generateAdHitFailure(this, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
        error.printStackTrace()
        finishService()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        when (playbackState) {
            Player.STATE_BUFFERING -> {
                showHideAdsDialogLoader(true)
            }
            Player.STATE_READY -> {
                showHideAdsDialogLoader(false)
                // A duration of 0 means the ad data gave none, so it is filled from the prepared
                // player. For example, 0 becomes 30 for a 30-second stream.
                if (mAdsData != null && mAdsData!!.duration == 0) {
                    if (mAdsData != null) {
                        mAdsData!!.duration = Utils.getDurationSeconds(mExoPlayer).toInt()
                    }
                }
            }
            Player.STATE_ENDED -> {
                isAdCompleted = true
                finishService()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Actions other than these two, and null intents, are ignored. START_NOT_STICKY keeps the
        // system from recreating the service after it is killed.
        if (intent != null && intent.action == "PLAY") {
            parseData(intent)
        } else if (intent != null && intent.action == "LOAD_ADS_DIALOG") {
            if (mAdsData == null) { // No ad loaded yet, so read it from the intent
                parseData(intent)
            } else {
                // The ad is already playing, so only the dialog is reopened and playback is not
                // restarted.
                loadAdsDialog()
            }
        }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops the ad when the user removes the app's task.
        stopSelf()
    }

    @Suppress("DEPRECATION")
    fun buildNotification(iconBitmap: Bitmap? = null): Notification {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each rebuild reuse and update the same
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setLargeIcon(iconBitmap)
            .setContentIntent(pendingIntent)
            .setContentTitle(mAdsData?.title ?: "")
            .setContentText(mAdsData?.description ?: "")
            .setOngoing(true)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setVibrate(longArrayOf(0))


        if (iconBitmap != null) {
            val p = Palette.from(iconBitmap).generate()
            // Uses the thumbnail's vibrant swatch as the accent color, with the given hex color as
            // the fallback when no vibrant swatch is found.
            builder.setColor(p.getVibrantColor(Color.parseColor("#403f4d")))
        }

        if (TimberUtils.isOreo()) {
            builder.setColorized(true);
        }

        return builder.build()
    }

    private fun createNotificationChannel() {
        // Channels exist only on Oreo and later. Creating a channel again with the same id leaves
        // the existing one in place.
        if (TimberUtils.isOreo()) {
            var mChannel: NotificationChannel? = null
            val name: CharSequence = resources.getString(R.string.app_name)
            val importance: Int = NotificationManager.IMPORTANCE_LOW// without this, the notification head up is shown
            mChannel =
                NotificationChannel(CHANNEL_ID, name, importance)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Register the notification channel.
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun extractMediaSourceFromUri(uri: Uri): MediaSource {
        // Progressive sources play a single media file; they do not handle adaptive streams.
        return mExtractorFactory.createMediaSource(MediaItem.fromUri(uri))
    }

    private fun finishService() {
        isNotificationActive = false
        // Passing true also removes the notification.
        stopForeground(true)
        stopSelf()
    }

    private fun initializeAttributes() {
        mAttrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
    }

    private fun initializeExtractor() {
        mExtractorFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
    }

    private fun initializePlayer() {
        mExoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(this))
            .build()
        mExoPlayer?.addListener(this)
    }

    private fun loadAdsDialog() {
        val mAppInstance = JazzMusicApp.INSTANCE
        // The dialog is shown only while the app reports itself open. It receives the player so it
        // can control playback.
        if (mAppInstance != null && mAppInstance.isAppOpen) {
            AudioAdsDialog.INSTANCE.showAds(mAppInstance.currentActivity, mExoPlayer, mAdsData)
        }
    }

    private fun onFinish() {
        val sendStatus = Intent(this, GarnezoMusicPlayerService::class.java)
        // On completion it also logs success events and calls the ad-count update; otherwise it
        // sends only the stopped action.
        if (isAdCompleted) {
            sendStatus.action = "com.zallalor.timber.ADS_COMPLETED"
            CleverTapEventUtils.adHitSuccess(this, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
            FirebaseFunnelEventUtils.generateAdHitSuccess(this, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
            UpdateAdCountApi(this).updateAdsCount(mAdsData, null)
        } else {
            sendStatus.action = "com.zallalor.timber.ADS_STOPED"
        }
        // startService can throw, for example when a background start is not allowed. The failure
        // is only logged, so the destroy path goes on.
        try {
            startService(sendStatus)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mAppInstance = JazzMusicApp.INSTANCE
        if (mAppInstance != null && mAppInstance.currentActivity != null && AudioAdsDialog.INSTANCE.isShowing()) {
            AudioAdsDialog.INSTANCE.dismissDialog()
        }
    }

    private fun parseData(intent: Intent) {
        // Decodes the "DATA" extra. If decoding gives null, nothing plays and mAdsData stays null.
        mAdsData = Utils.jsonStringToObject(intent.extras?.getString("DATA"), AdsData::class.java)
        if (mAdsData != null)
            startPlaying(Uri.parse(Secure.audioStream(mAdsData?.streamingLink)))
    }

    private fun pause() {
        mExoPlayer?.let {
            it.playWhenReady = false
            // PAUSED is published only when the player is ready. During buffering the session
            // state is left unchanged.
            if (it.playbackState == Player.STATE_READY) {
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
            }
        }
    }

    private fun play() {
        mExoPlayer?.let {
            it.playWhenReady = true
            // PLAYING is published at once, even before the player has buffered.
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
            mMediaSession?.isActive = true
        }
    }

    private fun prepare(mediaSource: MediaSource) {
        // Rebuilds the player if stop has already released it and cleared the reference.
        if (mExoPlayer == null) initializePlayer()
        mExoPlayer?.let {
            mAttrs?.let { audioAttribute ->
                initializeAttributes()
                it.setAudioAttributes(audioAttribute, true)
            }
            it.prepare(mediaSource)
            play()
        }
    }

    /**
     * @param show True: Show, False: Hide
     */
    private fun showHideAdsDialogLoader(show: Boolean = true) {
        val mAppInstance = JazzMusicApp.INSTANCE
        if (mAppInstance != null && mAppInstance.isAppOpen) {
            if (AudioAdsDialog.INSTANCE.isShowing()) {
                AudioAdsDialog.INSTANCE.showHideLoader(show)
            }
        }
    }

    private fun showNotification() {
        // Returns without a notification when no ad is loaded.
        val addsData = mAdsData ?: return

        isNotificationActive = true
        // The notification is posted at once without an image, then rebuilt when the thumbnail
        // loads on the IO dispatcher.
        startForeground(notificationId, buildNotification())

        CoroutineScope(Dispatchers.IO).launch {
            ImageUtils.loadBitmapFromUrl(addsData.adsThumbnailList?.mobileSquare, ImageUtils.ImageLoadedListener { bmp ->
                if (isNotificationActive) {
                    startForeground(notificationId, buildNotification(bmp))
                }
            })
        }
    }

    private fun startPlaying(uri: Uri?) {
        // A null uri does nothing. Otherwise playback is prepared first, then the notification and
        // the dialog follow.
        uri?.let {
            prepare(extractMediaSourceFromUri(it))
            showNotification()
            loadAdsDialog()
        }
    }

    private fun stop() {
        mExoPlayer?.let {
            it.playWhenReady = false
        }
        mExoPlayer?.release()
        // Clearing the reference lets a later prepare create a new player.
        mExoPlayer = null
        updatePlaybackState(PlaybackStateCompat.STATE_NONE)
        mMediaSession?.isActive = false
        mMediaSession?.release()
    }

    private fun updatePlaybackState(state: Int) {
        // Builds a new state each time with position 0 and speed 1.
        mMediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(state, 0L, 1f).build()
        )
    }

    private val mMediaSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {

            override fun onStop() {
                super.onStop()
                // Releases playback first, then removes the notification and stops the service,
                // which leads to onDestroy and its report.
                stop()
                finishService()
            }

            override fun onPause() {
                super.onPause()
                pause()
            }

            override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
                super.onPlayFromUri(uri, extras)
                // Plays the given uri directly without parseData, so mAdsData keeps whatever ad
                // was loaded before.
                startPlaying(uri)
            }
        }
}
