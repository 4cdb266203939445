/*
 * A bound and started Android service that keeps music playback in the foreground and drives a
 * media notification and a media session from the player that MusicPlayerHandler exposes. It also
 * forwards commands from a home-screen widget, the notification buttons and bound clients to that
 * handler. onCreate creates the notification channel, briefly enters the foreground with a
 * placeholder notification, then wires the notification manager and the session connector to the
 * same player. After that, the notification listener moves the service in and out of the
 * foreground as the posted notification turns ongoing or not, and it keeps the last notification
 * so widget commands can reuse it. onDestroy detaches the player from both consumers before
 * releasing the handler.
 */
package com.dornenix.presentation_musicplayer.service

import app.player.action.PlayerAction
import app.player.action.PlayerAction.NextAction
import app.player.action.PlayerAction.PreviousAction
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.raltevia.presentation_widget.commands.WidgetCommand
import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater
import dagger.hilt.android.AndroidEntryPoint
import icons.PlayerIcons
import resources.DrawableRes
import resources.StringRes
import app.presentation.util.InternetUtils
import javax.inject.Inject

@AndroidEntryPoint
class GarnezoMusicPlayerService : HiltMusicPlayerService() {

    @Inject
    lateinit var musicPlayerHandler: MusicPlayerHandler

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var internetUtils: InternetUtils

    private val tag = GarnezoMusicPlayerService::class.java.simpleName
    private val binder = LocalBinder()
    /**
     * True between startForegroundNotification and either stop helper;
     * stopForegroundServiceIfRequired acts only while this is false.
     */
    private var isForeground = false
    /**
     * Read when the user dismisses the notification: the service stops itself only if no client is
     * bound.
     */
    private var isBound = false

    /**
     * The placeholder and the player notification share this id, so each startForeground call
     * replaces the same notification.
     */
    private val notificationId = 332023
    /**
     * Shared by the content intent and both broadcast intents; the two broadcasts stay distinct
     * because their Intent actions differ.
     */
    private val requestCode = 332023
    /**
     * Last notification posted by the notification manager, null until the first post; widget
     * play, next and previous commands need it to re-enter the foreground.
     */
    private var notification: Notification? = null
    /**
     * Set by every startForegroundNotification call, which onCreate already makes through the
     * placeholder; nothing in this class sets it back to false.
     */
    private var isStartedForeground = false
    /**
     * Holds the service reference; its methods are called only later, by the notification manager.
     */
    private val artworkLoader = ArtworkLoader(this)
    /**
     * Set to this at the end of each onStartCommand and cleared in onDestroy, so the first start
     * command a new instance receives takes the else branch.
     */
    private var activeService: GarnezoMusicPlayerService? = null
    /**
     * Assigned in setupMediaSession; methods that may run without it check isInitialized first.
     */
    private lateinit var notificationManager: PlayerNotificationManager

    // MediaSession
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null




    /**
     * Handles the previous and next buttons of the notification, keyed by the PlayerAction names
     * that createCustomActions and getCustomActions also use.
     */
    private val customActionReceiver = object : PlayerNotificationManager.CustomActionReceiver {
        override fun onCustomAction(
            player: Player, action: String, intent: Intent
        ) {
            when (action) {
                PreviousAction.INSTANCE.name -> musicPlayerHandler.playPrevious(true)
                NextAction.INSTANCE.name -> musicPlayerHandler.playNext(true)
            }

        }

        override fun createCustomActions(
            context: Context, instanceId: Int
        ): Map<String, NotificationCompat.Action> {
            // Delegates to the outer builder so the action map has one definition; context and
            // instanceId are not used.
            return this@GarnezoMusicPlayerService.createCustomActions()
        }

        override fun getCustomActions(player: Player): List<String> =
            listOf(PreviousAction.INSTANCE.name, NextAction.INSTANCE.name)
    }

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int, notification: Notification, ongoing: Boolean
        ) {
            this@GarnezoMusicPlayerService.notification = notification
            // An ongoing notification promotes the service to the foreground with the posted
            // notification, so playback is not stopped together with a background service.
            if (ongoing) {
                startForegroundNotification(notification)
            } else if (!musicPlayerHandler.isEnded()) {
                stopForegroundKeepNotification()
            }
        }

        override fun onNotificationCancelled(
            notificationId: Int, dismissedByUser: Boolean
        ) {
            // Dismissal while a client is bound keeps the service alive for that client; unbound,
            // the service removes its notification and stops.
            if (dismissedByUser && !isBound) {
                stopService()
            }
        }
    }

    // ---------------- widget ----------------

    val playingFlow
        get() = musicPlayerHandler.playingFlow


    fun isStartedForegroundState(): Boolean {
        return isStartedForeground
    }

    val shuffleFlow
        get() = musicPlayerHandler.shuffleStateFlow

    /**
     * Re-attaches the handler's player to the notification manager, guarded because the manager
     * may not exist yet, then has the handler set its observers.
     */
    fun updateNotification() {
        if (::notificationManager.isInitialized) {
            notificationManager.setPlayer(musicPlayerHandler.exoPlayer)
        }
        musicPlayerHandler.setObservers()
    }

    fun skipToIndex(index: Int) {
        musicPlayerHandler.playSongAt(index, true)
    }

    fun seekTo(time: Long) {
        musicPlayerHandler.seekTo(time)
    }

    // ---------------- foreground ----------------

    fun stopForegroundServiceIfRequired() {
        if (!this.isForeground) {
            stopForegroundRemoveNotification()
            if (::notificationManager.isInitialized) {
                notificationManager.setPlayer(null)
            }
        }
    }

    // ---------------- service lifecycle ----------------

    override fun onBind(intent: Intent): IBinder {
        // Every bind returns the same LocalBinder.
        isBound = true
        return binder
    }

    override fun onRebind(intent: Intent) {
        isBound = true
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        isBound = false
        // Returning true makes the system call onRebind on a later bind, which marks the service
        // bound again.
        return true
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields in super.onCreate, so nothing may touch
        // musicPlayerHandler before it; the channel must exist before the placeholder posts to it.
        super.onCreate()
        createNotificationChannel2()
        startPlaceholderForeground()
        setupMediaSession()
    }

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        // Widget commands take this branch only once a previous onStartCommand has set
        // activeService.
        if (intent != null && intent.hasExtra("WIDGET_COMMAND") && activeService != null) {
            // The extra carries a WidgetCommand ordinal; the default -1 matches no command.
            val status = intent.getIntExtra("WIDGET_COMMAND", -1)
            if (status == WidgetCommand.TOGGLE_PLAY_PAUSE.ordinal) {
                val notification = notification
                if (notification != null) {
                    // Entering the foreground with the stored player notification and then
                    // detaching it leaves the notification shown while the service runs in the
                    // background; the listener promotes it again once playback posts an ongoing
                    // notification.
                    startForegroundNotification(notification)
                    stopForegroundKeepNotification()
                    togglePlayPause()
                } else {
                    // With no player notification yet, a silent placeholder enters and leaves the
                    // foreground, and then the service stops.
                    startPlaceholderForeground()
                    stopService()
                }
            } else if (status == WidgetCommand.NEXT.ordinal) {
                val notification = notification
                if (notification != null) {
                    startForegroundNotification(notification)
                    stopForegroundKeepNotification()
                    musicPlayerHandler.playNext(true)
                } else {
                    startPlaceholderForeground()
                    stopService()
                }
            } else if (status == WidgetCommand.PREVIOUS.ordinal) {
                val notification = notification
                if (notification != null) {
                    startForegroundNotification(notification)
                    stopForegroundKeepNotification()
                    musicPlayerHandler.playPrevious(true)
                } else {
                    startPlaceholderForeground()
                    stopService()
                }

            } else if (status == WidgetCommand.TOGGLE_REPEAT.ordinal) {
                // Repeat and shuffle only change handler state and do not touch foreground state.
                toggleRepeat()
            } else if (status == WidgetCommand.TOGGLE_SHUFFLE.ordinal) {
                toggleShuffle()
            }

        } else {
            // Previous or next from the widget
            if (intent?.getIntExtra("WIDGET_COMMAND", -1) == WidgetCommand.PREVIOUS.ordinal || intent?.getIntExtra(
                    "WIDGET_COMMAND", -1
                ) == WidgetCommand.NEXT.ordinal
            ) {
                // The find always succeeds because the condition matched PREVIOUS or NEXT, so the
                // command is stored on the handler for later.
                musicPlayerHandler.setPendingWidgetCommand(WidgetCommand.entries.find { it.ordinal == intent?.getIntExtra( "WIDGET_COMMAND", -1)}!!)
            } else if (intent?.getIntExtra("WIDGET_COMMAND", -1) == WidgetCommand.TOGGLE_SHUFFLE.ordinal) {
                // Before the service is active, a shuffle or repeat tap resets the widget
                // listeners, shows paused and stops the service.
                widgetUpdater.resetListeners()
                widgetUpdater.updatePlayPause(false)
                stopService()
            } else if (intent?.getIntExtra("WIDGET_COMMAND", -1) == WidgetCommand.TOGGLE_REPEAT.ordinal) {
                widgetUpdater.updatePlayPause(false)
                widgetUpdater.resetListeners()
                stopService()
            }
            // Runs for every else-branch case, so the widget shows the paused state after each
            // one.
            widgetUpdater.updatePlayPause(false)
        }
        activeService = this
        // The system does not restart the service after killing it, so no call with a null intent
        // follows.
        return Service.START_NOT_STICKY
    }


    private fun startForegroundNotification(notification: Notification) {
        // From Android Q the media-playback foreground type is passed explicitly; older versions
        // use the two-argument form.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(notificationId, notification)
        }
        this.isStartedForeground = true
        this.isForeground = true
    }

    /**
     * Leaves the foreground but keeps the notification posted and no longer bound to the service.
     */
    private fun stopForegroundKeepNotification() {
        if (SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION") stopForeground(false)
        }
        this.isForeground = false
    }

    /**
     * Leaves the foreground and removes the notification together.
     */
    private fun stopForegroundRemoveNotification() {
        if (SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION") stopForeground(true)
        }
        isForeground = false
    }

    /**
     * Each key must equal a name in getCustomActions and the when branches of onCustomAction; the
     * buttons broadcast Intent(action.name).
     */
    private fun createCustomActions(): Map<String, NotificationCompat.Action> {
        return mapOf(
            PreviousAction.INSTANCE.name to NotificationCompat.Action(
                PlayerIcons.previousTrack, "Play previous track", createPendingIntent(PreviousAction.INSTANCE)
            ),


            NextAction.INSTANCE.name to NotificationCompat.Action(
                PlayerIcons.nextTrack, "Play next track", createPendingIntent(NextAction.INSTANCE)
            ))
    }

    // ---------------- PlayerNotificationManager ----------------

    private fun setupMediaSession() {
        // The channel id matches the one createNotificationChannel2 creates, and notificationId
        // matches the foreground id, so posted notifications replace the placeholder.
        notificationManager = MusicPlayerNotificationManager(
            this,
            GarnezoMusicPlayerService::class.java.name,
            notificationId,
            artworkLoader,
            notificationListener,
            customActionReceiver,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_play,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_play,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_pause,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_stop,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_rewind,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_fastforward,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_previous,
            com.google.android.exoplayer2.ui.R.drawable.exo_notification_next,
            null
        )


        notificationManager.setPlayer(musicPlayerHandler.exoPlayer)
        // -1 equals NotificationCompat.PRIORITY_LOW.
        notificationManager.setPriority(-1)
        notificationManager.setUseFastForwardAction(false)
        notificationManager.setUseRewindAction(false)
        notificationManager.setUsePlayPauseActions(true)
        // The built-in next and previous buttons are off; the custom actions take their place and
        // route through musicPlayerHandler.
        notificationManager.setUseNextAction(false)
        notificationManager.setUsePreviousAction(false)
        // The session must be active for media controllers to see it.
        mediaSession = MediaSessionCompat(this, tag).apply {
            isActive = true
        }

        val compat = mediaSession!!
        // The connector mirrors the player's state into the session and routes transport controls
        // back to the player.
        mediaSessionConnector = MediaSessionConnector(compat).also {
            it.setPlayer(musicPlayerHandler.exoPlayer)
        }

        mediaSessionConnector!!.setMediaMetadataProvider(MusicMediaMetadataProvider.INSTANCE)
        // The connector maps each custom action name to the provider that declared it, so each
        // provider receives only its own button even though both handle both names.
        mediaSessionConnector!!.setCustomActionProviders(object :
            MediaSessionConnector.CustomActionProvider {
            override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
                when (action) {
                    PreviousAction.INSTANCE.name -> musicPlayerHandler.playPrevious(true)
                    NextAction.INSTANCE.name -> musicPlayerHandler.playNext(true)
                }
            }

            override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
                return PlaybackStateCompat.CustomAction.Builder(
                    PreviousAction.INSTANCE.name, PreviousAction.INSTANCE.name, PlayerIcons.previousTrack
                ).build()
            }

        }, object : MediaSessionConnector.CustomActionProvider {
            override fun onCustomAction(player: Player, action: String, extras: Bundle?) {

                when (action) {
                    PreviousAction.INSTANCE.name -> musicPlayerHandler.playPrevious(true)
                    NextAction.INSTANCE.name -> musicPlayerHandler.playNext(true)
                }


            }

            override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
                return PlaybackStateCompat.CustomAction.Builder(
                    NextAction.INSTANCE.name, NextAction.INSTANCE.name, PlayerIcons.nextTrack
                ).build()
            }
        })

        // Links the notification's media style to this session so system media controls use it.
        notificationManager.setMediaSessionToken(mediaSession!!.sessionToken)

    }

    /**
     * createMetadata reads title and artist from the player's metadata; duration is skipped during
     * ads and may be unknown to the player.
     */
    companion object {
        /**
         * Also the session connector's metadata provider (MusicMediaMetadataProvider).
         */
        @JvmStatic
        fun createMetadata(player: Player): MediaMetadataCompat {
            val metadataBuilder = MediaMetadataCompat.Builder()
            metadataBuilder.putText(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                player.mediaMetadata.title
            ).putText(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                player.mediaMetadata.artist
            )
            if (!player.isPlayingAd) {
                metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
            }
            return metadataBuilder.build()
        }
    }

    private fun createNotificationChannel2() {
        // Channels exist only from Android O; earlier versions post without one.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with no sound or vibration keeps playback notifications silent;
            // creating an existing channel again leaves its settings unchanged.
            val channel = NotificationChannel(
                GarnezoMusicPlayerService::class.java.name,
                getString(StringRes.notificationChannelName),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setSound(null, null)
            channel.vibrationPattern = null

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Supplies the notification's intent, title, text and artwork, caching the last artwork bitmap
     * under its URI string.
     */
    private class ArtworkLoader(private val service: GarnezoMusicPlayerService) :
        PlayerNotificationManager.MediaDescriptionAdapter {
        private var lastArtworkUri: String? = null
        private var lastArtwork: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // Opens the app's launch activity; FLAG_CANCEL_CURRENT replaces the previous intent on
            // each call.
            return PendingIntent.getActivity(
                service.applicationContext,
                service.requestCode,
                service.applicationContext.packageManager.getLaunchIntentForPackage(service.applicationContext.packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // "Garnezo" is the fallback title when the current item has no title.
            return player.currentMediaItem?.mediaMetadata?.title ?: "Garnezo"
        }

        override fun getCurrentLargeIcon(
            player: Player, callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // On a changed URI, the load runs asynchronously and this call returns the previous
            // cached bitmap or null; for example, after switching from track A to track B, A's
            // artwork is returned and B's arrives through the callback.
            if (lastArtworkUri != player.currentMediaItem?.mediaMetadata?.artworkUri.toString()) {
                Glide.with(service.applicationContext).asBitmap()
                    .load(player.currentMediaItem?.mediaMetadata?.artworkUri)
                    .placeholder(DrawableRes.artworkPlaceholder).error(DrawableRes.artworkPlaceholder).into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                // The URI is recorded only on success, so a failed load is retried
                                // on the next call.
                                lastArtworkUri =
                                    player.currentMediaItem?.mediaMetadata?.artworkUri.toString()
                                lastArtwork = resource
                                callback.onBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                            // The error drawable is converted and passed on, and it also replaces
                            // the cached bitmap.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                if (errorDrawable != null) {
                                    val errorBitmap = errorDrawable.toBitmap()
                                    callback.onBitmap(errorBitmap)
                                }
                                lastArtwork = errorDrawable?.toBitmap()
                            }
                        }
                    )
            } else {
                // Same URI: the cached bitmap is delivered again without a new load.
                lastArtwork?.let { callback.onBitmap(it) }
            }
            return lastArtwork
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return player.currentMediaItem?.mediaMetadata?.artist
        }

        override fun getCurrentSubText(player: Player): CharSequence? {
            return null
        }
    }

    // ---------------- helpers ----------------

    private fun createPendingIntent(action: PlayerAction): PendingIntent {
        // Broadcast intent named after the action; Android S and later require FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        return PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(action.name),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A silent, minimum-priority notification whose foreground-service display may be deferred; it
     * is posted and removed immediately.
     */
    private fun startPlaceholderForeground() {
        val manager = NotificationCompat.Builder(this, GarnezoMusicPlayerService::class.java.name)

            .setSmallIcon(DrawableRes.notificationIcon).setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
            .setSilent(true).setContentTitle(getString(StringRes.notificationChannelName))
            .setContentText(getString(StringRes.notificationText)).setSound(null)
            .setVibrate(null).setPriority(NotificationCompat.PRIORITY_MIN).build()

        // Entering the foreground right after start and leaving it at once keeps the service valid
        // without showing a lasting notification.
        this@GarnezoMusicPlayerService.startForegroundNotification(manager)
        this@GarnezoMusicPlayerService.stopForegroundRemoveNotification()
    }

    // ---------------- extras ----------------

    fun toggleRepeat() {
        musicPlayerHandler.toggleRepeat()
    }

    fun toggleShuffle()  {
        musicPlayerHandler.toggleShuffle()
    }

    fun togglePlayPause() {
        musicPlayerHandler.togglePlayPause()
    }

    /**
     * This and the following flow properties pass the handler's flows through to bound clients
     * unchanged.
     */
    val currentContentFlow
        get() = musicPlayerHandler.songFlow

    val loadingFlow
        get() = musicPlayerHandler.loadingFlow

    val repeatFlow
        get() = musicPlayerHandler.repeatStateFlow

    val playlistFlow
        get() = musicPlayerHandler.playlistFlow

    val messageFlow
        get() = musicPlayerHandler.messageFlow


    val durationFlow
        get() = musicPlayerHandler.durationFlow

    val positionFlow
        get() = musicPlayerHandler.positionFlow

    val skipBlockedFlow
        get() = musicPlayerHandler.skipBlockedFlow

    /**
     * The notification is removed before stopSelf so it does not outlive the service.
     */
    fun stopService() {
        stopForegroundRemoveNotification()
        stopSelf()
    }

    override fun onDestroy() {
        // The session and both consumers let go of the player before the handler releases it.
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSessionConnector?.setPlayer(null)
        if (::notificationManager.isInitialized) {
            notificationManager.setPlayer(null)
        }
        musicPlayerHandler.release()
        this.activeService = null
        super.onDestroy()
    }

    /**
     * Gives in-process clients direct access to this service instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): GarnezoMusicPlayerService {
            return this@GarnezoMusicPlayerService
        }
    }
}
