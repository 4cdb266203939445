/*
 * Drives video playback for a playlist of Content items on either a local ExoPlayer or a
 * CastPlayer, and only one of them is the active player at a time. A caller sets a playlist with
 * setNewPlaylist, and playSongAt then checks access. It either plays a stream URL directly or asks
 * VideoStreamViewModel for a stream, whose Success result comes back through observeViewModels and
 * is played by playStream. One Player.Listener, registered only on the active player, reports
 * position and listened seconds to VideoStreamViewModel on pause, seek and track end, and advances
 * the playlist when a track ends. State reaches the UI through shared flows, and the cast session
 * listener swaps the active player and replays the current item.
 */
package com.dornenix.presentation_videoplayer.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.player.model.Stream
import app.core.mapping.UiResult
import app.presentation.util.InternetUtils
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel
import app.player.viewmodel.VideoQualityViewModel

/**
 * The ExoPlayer is the active player until a cast session appears. castContext may be null, and
 * then the idle check in the listener never matches.
 */
class VideoPlayerHandler(
    exoPlayer: ExoPlayer,
    private val videoStreamViewModel: VideoStreamViewModel,
    private val userDetailsViewModel: UserDetailsViewModel,
    private val videoQualityViewModel: VideoQualityViewModel,
    private val internetUtils: InternetUtils,
    castPlayer: CastPlayer,
    private val castContext: CastContext?
) : ViewModel() {

    private val tag = VideoPlayerHandler::class.java.simpleName

    /**
     * Set only by setNewPlaylist; playNext, playSongAt and skipLockedItem read it, so
     * setNewPlaylist must run first or they throw UninitializedPropertyAccessException.
     */
    private lateinit var playlist: List<Content>
    /**
     * Replaced by playSongAt, and again by the trackDetails of each successful stream result.
     */
    lateinit var currentSong: Content
    /**
     * The last successfully fetched stream; the cast handover reuses its qualities.
     */
    var currentStream : Stream? = null

    /**
     * replay = 1 with DROP_OLDEST keeps only the latest value, so emit never suspends and a late
     * collector still receives the current item.
     */
    private val playSongChannel = MutableSharedFlow<Content>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playSongFlow = playSongChannel.asSharedFlow()

    private val playlistChannel = MutableSharedFlow<List<Content>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val playlistFlow = playlistChannel.asSharedFlow()

    private var durationJob: Job? = null
    /**
     * Seconds counted while playing; it keeps growing across pauses and seeks and drops to 0 only
     * when a duration update reports success with true.
     */
    private var listenedDuration = 0

    private val playingChannel = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playingFlow = playingChannel.asSharedFlow()

    /**
     * With no replay and no buffer, a value emitted while nothing collects is lost, and emit waits
     * for active collectors.
     */
    private val castAvailableChannel = MutableSharedFlow<Boolean>()
    val castAvailableFlow = castAvailableChannel.asSharedFlow()

    private val streamChannel = MutableSharedFlow<UiResult<Stream>>()
    val streamFlow = streamChannel.asSharedFlow()

    private val loadingChannel = MutableSharedFlow<Boolean>()
    val loadingFlow = loadingChannel.asSharedFlow()

    /**
     * Shared by both players, but only the active one has it registered, so its events describe
     * currentPlayer.
     */
    private val playerListener = object : Player.Listener {
        // Marks an automatic advance, so the not-playing event that follows does not report the
        // same progress a second time.
        private var isTransitioning = false

        private var isBuffering = false

        // Set by a seek, so the following not-playing event skips its own report.
        private  var isPositionChanging = false

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            Log.i(tag, "onPlaybackStateChanged $state")
            when (state) {
                // Player.STATE_IDLE; for the cast player, an idle receiver is handled like a
                // finished track.
                1 -> {
                    // Case when the CastPlayer is cancelled
                    if (currentPlayer is CastPlayer &&
                        castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.playerState == MediaStatus.PLAYER_STATE_IDLE) {
                       saveAndPlayNext()
                    }
                }
                // STATE_BUFFERING and STATE_READY only track buffering for the loading flag
                // computed in onIsPlayingChanged.
                2 -> {
                    isBuffering = true
                }
                3-> {
                    isBuffering = false
                }
                // STATE_ENDED reports the finished track and moves on.
                4-> {
                    saveAndPlayNext()
                }
            }

        }

        private fun saveAndPlayNext() {
            // Set before playNext, so the pause this causes is not reported again.
            isTransitioning = true
            durationJob?.cancel()
            // The position goes in whole seconds by integer division, e.g. 65432 ms becomes 65.
            videoStreamViewModel.setPlaybackContent(currentSong.copy(), currentPlayer.currentPosition.toInt() / 1000, listenedDuration)
            videoStreamViewModel.getMobileNumberThenUpdateDuration()
            playNext()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (!isPlaying) {
                durationJob?.cancel()
                // A pause that follows a track end or a seek was already reported there, so the
                // flag is consumed instead of reporting twice.
                if (!isTransitioning && !isPositionChanging) {
                    videoStreamViewModel.setPlaybackContent(currentSong.copy(), currentPlayer.currentPosition.toInt() / 1000, listenedDuration)
                    videoStreamViewModel.getMobileNumberThenUpdateDuration()
                }else {
                    isTransitioning = false
                    isPositionChanging = false
                }
            } else {
                startMonitoringDurationListened()
            }
            viewModelScope.launch {
                playingChannel.emit(isPlaying)
                // Loading is shown only while stopped and buffering.
                loadingChannel.emit(!isPlaying && isBuffering)
            }
            // Cleared on every playing change, so a seek flag never outlives the next event.
            isPositionChanging = false
        }

        override fun onIsLoadingChanged(isLoading : Boolean) {
            super.onIsLoadingChanged(isLoading)
            viewModelScope.launch {
                // Loading is hidden while the player is actually playing.
                loadingChannel.emit(isLoading && !currentPlayer.isPlaying)
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // Jumps made by an automatic advance are not reported; a seek reports the position
            // before the jump.
            if (!isTransitioning) {
                Log.i(tag, "onPositionDiscontinuity: $reason")
                isPositionChanging = true
                durationJob?.cancel()
                videoStreamViewModel.setPlaybackContent(currentSong, oldPosition.positionMs.toInt() / 1000, listenedDuration)
                videoStreamViewModel.getMobileNumberThenUpdateDuration()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            viewModelScope.launch {
                // Only the playing flag is cleared; no item is skipped on error.
                playingChannel.emit(false)
            }
        }
    }

    /**
     * The player that all controls and the listener act on; only setupCasting swaps it.
     */
    private var currentPlayer: Player = exoPlayer

    val castPlayer = castPlayer
    val exoPlayer = exoPlayer

    /**
     * The methods called here read exoPlayer, currentPlayer and playerListener, so this block must
     * stay below those declarations.
     */
    init {
        configureAudio()
        addPlayerListener()
        observeViewModels()
        setupCasting()
    }

    private fun configureAudio() {
        // true lets ExoPlayer manage audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true)
    }

    /**
     * Does nothing offline. If currentSong is not in the playlist, indexOf(null) gives -1 and
     * playback starts at index 0; after the last item it wraps, e.g. index 4 of 5 goes to 0.
     */
    private fun playNext() {
        if (!internetUtils.isInternetAvailable()) return
        val currentIndex = playlist.indexOf(playlist.firstOrNull { it.contentId == currentSong.contentId })

        if (currentIndex < playlist.lastIndex) {
            playSongAt(currentIndex + 1)
        } else {
            playSongAt(0)
        }
    }

    /**
     * saveProgress reports the outgoing item before switching. Locked items (isFree == 0) need a
     * subscribed user and are skipped otherwise; any other access state stops here without
     * playing.
     */
    fun playSongAt(index: Int, saveProgress: Boolean = false) {
        if (saveProgress && ::currentSong.isInitialized) {
            videoStreamViewModel.setPlaybackContent(currentSong.copy(), currentPlayer.currentPosition.toInt() / 1000, listenedDuration)
            videoStreamViewModel.getMobileNumberThenUpdateDuration()
        }

        currentSong = playlist[index]
        // Emitted before access is checked, so skipped locked items are announced too.
        viewModelScope.launch { playSongChannel.emit(currentSong) }
        val isFree = currentSong.isFree
        when {
            isFree == 0 -> {
                when (userDetailsViewModel.resolveAccessState()) {
                    UserDetailsViewModel.AccessState.LoggedOut -> skipLockedItem()
                    UserDetailsViewModel.AccessState.NotSubscribed -> skipLockedItem()
                    // videoId is used when non-zero, else contentId; e.g. videoId 0 and contentId
                    // 42 requests 42.
                    UserDetailsViewModel.AccessState.Subscribed -> videoStreamViewModel.getVideoStream((if (currentSong.videoId != 0L) currentSong.videoId else currentSong.contentId), currentSong.type)
                    else -> return
                }
            }
            else -> {
                // A playable free item ends a run of skips.
                skippedCount = 0
                if (currentSong.type.equals("STREAM_URL_VIDEO", ignoreCase = true)) {
                    // STREAM_URL_VIDEO items play their href directly, without fetching a stream.
                    playStream(currentSong.contentId, currentSong.href ?: "")
                } else {
                    videoStreamViewModel.getVideoStream((if (currentSong.videoId != 0L) currentSong.videoId else currentSong.contentId), currentSong.type)
                }
            }
        }
    }

    /**
     * Counts consecutive skipped locked items, so a playlist with no playable item stops after one
     * lap instead of looping.
     */
    private var skippedCount = 0

    private fun skipLockedItem() {
        // E.g. with 3 items all locked, the third skip resets the count and playback stops.
        if (++skippedCount < playlist.size) playNext() else skippedCount = 0
    }

    private fun addPlayerListener() {
        currentPlayer.addListener(playerListener)
    }

    fun pausePlayback() {
        currentPlayer.pause()
    }

    fun togglePlayPause() {
        if (currentPlayer.isPlaying) {
            currentPlayer.pause()
        } else {
            currentPlayer.play()
        }
    }

    fun setNewPlaylist(currentSong: Content, songList: List<Content>) {
        Log.i(tag, "setNewPlaylist: $currentSong")
        Log.i(tag, "setNewPlaylist: $songList")
        playlist = songList
        viewModelScope.launch { playlistChannel.emit(playlist) }

        // Lookup order is a contentId match, then videoId against the given contentId, then
        // videoId against videoId, else the last item.
        val index = playlist.firstOrNull { it.contentId == currentSong.contentId } ?:
            playlist.firstOrNull { it.videoId == currentSong.contentId } ?:
            playlist.firstOrNull { it.videoId == currentSong.videoId } ?: playlist.last()

        playSongAt(playlist.indexOf(index))
    }

    /**
     * Plays from the start, or from the current position when playImmediotly is true, so the same
     * item can be reloaded without losing its place.
     */
    fun playStream(id: Long, streamLink: String, playImmediotly: Boolean = false) {
        val metaData = MediaItem.Builder()
            .setMediaId(id.toString())
            .setMediaMetadata(
                MediaMetadata.Builder()
                .setTitle(currentSong.title)
                .setArtist(currentSong.artistsName)
                .setArtworkUri(Uri.parse(currentSong.imagePathSquare))
                .build())
            .setUri(videoStreamViewModel.appendIpToUrl(streamLink))
            .setMimeType(if (currentPlayer is CastPlayer) "video/*" else null)
            .build()

        var position = 0L
        if (playImmediotly) position = currentPlayer.currentPosition

        // The item is set, sought, asked to play and then prepared, so playback begins at the
        // chosen position once ready.
        currentPlayer.setMediaItem(metaData)
        currentPlayer.seekTo(position)
        currentPlayer.playWhenReady = true
        currentPlayer.prepare()
    }

    /**
     * Released players cannot be reused, so this runs only from onCleared.
     */
    private fun releasePlayers() {
        castPlayer.stop()
        castPlayer.release()

        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * These run in viewModelScope, so they are cancelled when the ViewModel is cleared.
     */
    private fun observeViewModels() {
        viewModelScope.launch {
            videoStreamViewModel.streamState.collect {
                streamChannel.emit(it)
                when(it) {
                    is UiResult.Error -> return@collect
                    // Idle shows the loading indicator; Error and NoInternetError are only
                    // forwarded through streamFlow.
                    UiResult.Idle -> viewModelScope.launch { loadingChannel.emit(true) }
                    is UiResult.NoInternetError -> return@collect
                    is UiResult.Success -> {
                        currentStream = it.data
                        // currentSong is replaced by the track details from the result, so later
                        // reports use them.
                        currentSong = it.data.trackDetails
                        playStream(it.data.id, videoQualityViewModel.getStreamLink(it.data.videoQualities))
                    }
                }
            }
        }
        viewModelScope.launch {
            videoStreamViewModel.durationUpdateResults.collect {
                // Only a confirmed update resets the counter, so unconfirmed seconds are counted
                // into the next report.
                if (it is UiResult.Success && it.data) listenedDuration = 0
            }
        }
    }

    /**
     * Each switch pauses the old player and moves the listener, so only one player plays and
     * reports at a time.
     */
    private fun setupCasting() {
        Log.i(tag, "setupCasting: ${castPlayer.isCastSessionAvailable}")
        castPlayer.setSessionAvailabilityListener(object : SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                currentPlayer.pause()
                currentPlayer.removeListener(playerListener)
                currentPlayer = castPlayer
                currentPlayer.addListener(playerListener)
                // The handover replays the current item from the start, since playImmediotly stays
                // false.
                if (this@VideoPlayerHandler::currentSong.isInitialized && currentSong.type.equals("STREAM_URL_VIDEO", ignoreCase = true)) {
                    playStream(currentSong.contentId, currentSong.href ?: "")
                } else {
                    // Non-URL items on the receiver reuse the qualities from the last fetched
                    // stream, so nothing is played until one has been fetched.
                    currentStream?.let { playStream(currentSong.videoId, videoQualityViewModel.getStreamLink(it.videoQualities)) }
                }
                viewModelScope.launch { castAvailableChannel.emit(true) }
            }

            override fun onCastSessionUnavailable() {
                currentPlayer.pause()
                currentPlayer.removeListener(playerListener)
                // Switching back does not resume playback on ExoPlayer.
                currentPlayer = exoPlayer
                currentPlayer.addListener(playerListener)
                viewModelScope.launch { castAvailableChannel.emit(false) }
            }
        })
    }

    private fun startMonitoringDurationListened() {
        durationJob?.cancel()
        durationJob = viewModelScope.launch {
            // The first tick comes after one second, then one each second until the job is
            // cancelled by a pause, seek, track end or a new start.
            delay(1000)
            while (true) {
                listenedDuration++
                Log.i(tag, "startMonitoringDurationListened: $listenedDuration")
                delay(1000)
            }
        }
    }

    override fun onCleared() {
        releasePlayers()
        super.onCleared()
    }
}
