/*
 * Plays a queue of Content items through one ExoPlayer and publishes its state to the UI and the
 * home-screen widget. The now-playing list collected from getNowPlayingTracksUseCase becomes the
 * playlist, and one item is picked as the current song. That song is played at once from its local
 * file or href, or its stream is requested from streamViewModel, whose streamFlow result then
 * starts playback. The player listener starts and stops two polling coroutines, one publishing the
 * position and one counting listened seconds, and reports listening info on pause, seek and end;
 * the end also moves to the next item. All coroutines share one scope, which release cancels.
 */
package com.dornenix.presentation_musicplayer.service

import android.content.Context
import android.net.Uri
import android.widget.Toast

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.raltevia.domain_session.usecases.GetIsSkipAllowedUseCase
import com.raltevia.presentation_widget.commands.WidgetCommand
import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_musicplayer.usecase.GetNowPlayingTracksUseCase
import com.dornenix.presentation_musicplayer.viewmodel.StreamViewModel

import app.nowplaying.SaveNowPlayingUseCase
import app.resources2.StringResIds
import app.core.mapping.UiResult
import app.player.model.Stream
import app.auth.usecase.GetUserIdUseCase
import app.presentation.util.InternetUtils
import app.player.viewmodel.AudioStreamQualityViewModel
import app.player.viewmodel.UserStatusViewModel

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creating an instance at once sets audio attributes, adds the player listener and starts
 * collecting flows, so every dependency must be usable before construction.
 */
class MusicPlayerHandler(
    val exoPlayer: ExoPlayer,
    private val streamViewModel: StreamViewModel,
    private val userDetailsViewModel: UserStatusViewModel,
    private val getIsSkipAllowedUseCase: GetIsSkipAllowedUseCase,
    private val audioQualityViewModel: AudioStreamQualityViewModel,
    private val analyticsLogger: AnalyticsLogger,
    private val getNowPlayingTracksUseCase: GetNowPlayingTracksUseCase,
    private val internetUtils: InternetUtils,
    private val userIdUseCase: GetUserIdUseCase,
    private val saveNowPlayingTracksUseCase: SaveNowPlayingUseCase,
    private val widgetUpdater: WidgetUpdater,
    private val context: Context
) {

    /**
     * Set only from the now-playing list; playNext, playPrevious, restricted playSongAt and a
     * successful stream result all read it and throw if no list has arrived yet.
     */
    private lateinit var playlist: List<Content>
    /**
     * Listener callbacks read this too, so a player event before the first song is chosen would
     * throw.
     */
    lateinit var currentSong: Content

    /**
     * When true, playNext picks a random index, which may be the current item; playPrevious
     * ignores it.
     */
    private var shuffleEnabled = false
    /**
     * Read only by setNewPlaylist, which applies it once to the next list and then clears it.
     */
    private var pendingWidgetCommand: WidgetCommand? = null

    // Counted on a background thread and zeroed on the main thread, so it is atomic.
    private val listenedDuration = AtomicInteger()
    /**
     * The listener object declares its own ended, so inside the listener that name means the
     * listener's flag and this one is reached through isEnded and setEnded.
     */
    private var ended = false

    /**
     * Kept so each start cancels the previous loop first, leaving at most one polling loop of each
     * kind.
     */
    private var positionMonitorJob: Job? = null
    private var durationMonitorJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the others; launches run on the main
     * thread unless another dispatcher is given.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val className: String = MusicPlayerHandler::class.java.simpleName
    private val tag = MusicPlayerHandler::class.java.simpleName

    /**
     * replay = 1 gives late collectors the latest value, and DROP_OLDEST means emit never
     * suspends.
     */
    private val songEvents = MutableSharedFlow<Content>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val songFlow: SharedFlow<Content> = songEvents.asSharedFlow()

    private val playlistEvents = MutableSharedFlow<List<Content>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playlistFlow: SharedFlow<List<Content>> = playlistEvents.asSharedFlow()

    private val playingEvents = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playingFlow: SharedFlow<Boolean> = playingEvents.asSharedFlow()

    private val loadingEvents = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val loadingFlow: SharedFlow<Boolean> = loadingEvents.asSharedFlow()

    /**
     * StateFlow holds one value and skips emissions equal to it.
     */
    private val repeatState = MutableStateFlow(false)
    val repeatStateFlow: StateFlow<Boolean> = repeatState.asStateFlow()

    private val shuffleState = MutableStateFlow(false)
    val shuffleStateFlow: StateFlow<Boolean> = shuffleState.asStateFlow()

    /**
     * Stays 0 until the player first reaches STATE_READY.
     */
    private val durationState = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = durationState.asStateFlow()

    private val positionEvents = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val positionFlow: SharedFlow<Long> = positionEvents.asSharedFlow()

    /**
     * No buffer: with no collector an emission is dropped, and with collectors emit waits until
     * each has taken it.
     */
    private val skipBlockedEvents = MutableSharedFlow<Boolean>()
    val skipBlockedFlow: SharedFlow<Boolean> = skipBlockedEvents.asSharedFlow()

    private val messageEvents = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = messageEvents.asSharedFlow()

    /**
     * Listeners are registered before the observers start, so the first track played is already
     * tracked.
     */
    init {
        configurePlayer()
        registerListeners()
        setObservers()
    }

    private fun configurePlayer() {
        // Passing true lets the player handle audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true)

    }

    internal fun setObservers() {

        scope.launch {

            // The user id is read once when collection starts.
            getNowPlayingTracksUseCase.getNowPlayingTracks(userIdUseCase.getUserId())
                .collect { value ->
                    handleNowPlayingList(value)
                }
        }


        scope.launch {

            streamViewModel.streamFlow
                .collect { value ->
                    handleStreamState(value)
                }
        }




        scope.launch {

            // A successful true result zeroes the listened-seconds counter, so the next count
            // starts from zero.
            streamViewModel.durationFlow
                .collect { value ->
                    if (value is UiResult.Success && value.data) {
                        listenedDuration.set(0)
                    }
                }
        }
    }

    private suspend fun handleStreamState(it: UiResult<Stream>?) {
        when (it) {
            is UiResult.Error -> {
                messageEvents.emit(it.errorMessage)
                Unit
            }

            // Idle is shown as loading on both the widget and loadingFlow.
            UiResult.Idle -> {
                widgetUpdater.setLoading()
                scope.launch {
                    loadingEvents.emit(true)
                }
            }

            is UiResult.Success -> {
                // A resolved stream becomes the current song; the playlist must already be set
                // here.
                currentSong = it.data.trackDetails

                // Flags are set on the Content objects themselves, so the items in playlist change
                // too, and the current song's object replaces its entry in the saved copy.
                val updatedList = playlist.map { item ->
                    if (item.contentId == currentSong.contentId) {
                        currentSong.isPlaying = true
                        currentSong
                    } else {
                        item.isPlaying = false
                        item
                    }
                }

                // Saved on the IO dispatcher so the write stays off the main thread.
                scope.launch(Dispatchers.IO) {
                    saveNowPlayingTracksUseCase.saveNowPlaying(SaveNowPlayingUseCase.Request(updatedList))
                }

                // resolveStreamUrl chooses the URL from the offered audio qualities for this song.
                playStream(
                    it.data.id,
                    streamUrl = audioQualityViewModel.resolveStreamUrl(
                        currentSong,
                        it.data.audioQualities
                    )
                )
            }

            is UiResult.NoInternetError -> {
                // Offline stream failures are reported through skipBlockedFlow instead of
                // messageFlow.
                skipBlockedEvents.emit(true)
            }

            else -> Unit
        }

    }

    private suspend fun handleNowPlayingList(it: List<Content>) {
        // An empty now-playing table (no queue yet) has nothing to play.
        if (it.isEmpty()) return
        if (!::playlist.isInitialized) {
            setNewPlaylist(it)
        } else {
            // A full restart happens if any old id is missing from the new list; old [1,2,3] and
            // new [1,2,4] restart, while new [1,2,3,4] falls through.
            if (
                !playlist.all { old -> it.any { item -> item.contentId == old.contentId } }
                ||
                !::currentSong.isInitialized
            ) {
                setNewPlaylist(it)
            } else {
                //no change or change is in restriction of playing status or likes
                val playingSongId = it.firstOrNull { it2 ->
                    it2.isPlaying
                }

                // Also restarts when no item is flagged playing or the flagged one is not the
                // current song.
                if (
                    playingSongId == null //not playing song found but the list changed
                    ||
                    currentSong.contentId != playingSongId.contentId //playing song is different from playing
                ) {
                    setNewPlaylist(it)
                } else {
                    // Otherwise only the list and the song object are swapped, with no playback
                    // restart, so changed flags such as likes reach the UI.
                    playlist = it

                    playlistEvents.emit(playlist)

                    // playingSongId comes from this list and has the current id, so this lookup
                    // finds an item.
                    currentSong = playlist.firstOrNull {
                        it.contentId == currentSong.contentId
                    }!!
                    songEvents.emit(currentSong)

                }
            }
        }
    }

    private fun startMonitoringCurrentPosition() {
        positionMonitorJob?.cancel()
        positionMonitorJob = scope.launch {
            while (true) {
                // Polls twice a second; the loop ends only on cancel or when the end is reached.
                delay(500)
                positionFlowEmitIfNeeded()
            }
        }
    }

    private suspend fun positionFlowEmitIfNeeded() {
        // Once the position reaches the duration, the duration itself is emitted and polling
        // stops, so the UI shows exactly the end.
        if (exoPlayer.currentPosition >= exoPlayer.duration) {
            positionEvents.emit(exoPlayer.duration)
            positionMonitorJob?.cancel()
        } else {
            positionEvents.emit(exoPlayer.currentPosition)
        }
    }

    private fun startMonitoringDurationListened() {
        durationMonitorJob?.cancel()

        // Counts roughly one unit per second of playback; 30 s of play since the last reset reads
        // 30.
        durationMonitorJob = scope.launch(Dispatchers.Default) {

            //after every 1 seconds do the following work until job exist
            while (true) {
                delay(1000)
                listenedDuration.incrementAndGet()
            }
        }
    }


    private fun registerListeners() {
        exoPlayer.addListener(object : Player.Listener {


            // Listener-local flags that tie together the callbacks of one playback event.
            private var buffering = false
            private var seeking = false
            private var ended = false

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Polling pauses while buffering and restarts when the player is ready again.
                if (playbackState == Player.STATE_BUFFERING) {
                    buffering = true
                    positionMonitorJob?.cancel()
                    return
                }

                if (playbackState == Player.STATE_READY) {
                    buffering = false

                    // On ready, the widget gets the song, the duration is published and position
                    // polling restarts.
                    widgetUpdater.updateWidgetSong(currentSong)

                    scope.launch {
                        durationState.emit(exoPlayer.duration)
                        startMonitoringCurrentPosition()
                    }
                    return
                }

                if (playbackState == Player.STATE_ENDED) {
                    // Both the handler's flag and the listener's own flag are set, so the later
                    // pause and any discontinuity are not reported a second time.
                    setEnded(true)
                    ended = true
                    durationMonitorJob?.cancel()

                    // Only streamed items (no local file) are reported; the position is in ms, so
                    // 185400 becomes 185 seconds.
                    if (
                        currentSong.localUri.isNullOrBlank()
                    ) {
                        //update analytics info
                        streamViewModel.updateListenedInfo(
                            currentSong.contentId,
                            exoPlayer.currentPosition.toInt() / 1000,
                            listenedDuration.get()
                        )
                        streamViewModel.getMobileNumberThenUpdateDuration()

                    }

                    positionMonitorJob?.cancel()

                    // Auto-advance ignores the skip restriction.
                    playNext(false)
                }
            }


            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // A discontinuity after the end was already handled is ignored.
                if (ended && isEnded()) {
                    return
                }
                // Marks the seek so the pause that may follow is not reported again.
                seeking = true

                durationMonitorJob?.cancel()

                //update analytics info
                streamViewModel.updateListenedInfo(
                    currentSong.contentId,
                    oldPosition.positionMs.toInt() / 1000,
                    listenedDuration.get()
                )
                streamViewModel.getMobileNumberThenUpdateDuration()
                // The counter was cancelled above, so it is restarted if playback goes on.
                if (exoPlayer.isPlaying) startMonitoringDurationListened()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                widgetUpdater.updatePlayPause(isPlaying)

                if (!isPlaying) {

                    durationMonitorJob?.cancel()

                    // A pause caused by the end or a seek was already reported, so only a plain
                    // pause reports here.
                    if (!ended && !seeking) {
                        if (
                            currentSong.localUri.isNullOrBlank()
                        ) {
                            //update analytics info
                            streamViewModel.updateListenedInfo(
                                currentSong.contentId,
                                exoPlayer.currentPosition.toInt() / 1000,
                                listenedDuration.get()
                            )
                            streamViewModel.getMobileNumberThenUpdateDuration()
                        }
                    }
                    // Both flags are cleared once the pause that followed them is handled.
                    ended = false
                    seeking = false
                } else {
                    setEnded(false)
                    // Resuming restarts the seconds counter without zeroing it.
                    startMonitoringDurationListened()
                }

                scope.launch {
                    playingEvents.emit(isPlaying)
                    // Loading shows only while buffering and not playing.
                    loadingEvents.emit(!isPlaying && buffering)
                }
                seeking = false

            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                // The widget shows loading only while data loads and nothing plays.
                if (isLoading && !exoPlayer.isPlaying) {
                    widgetUpdater.setLoading()
                }
                scope.launch {
                    loadingEvents.emit(isLoading && !exoPlayer.isPlaying)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                scope.launch {
                    // Any playback error is shown only as not playing.
                    playingEvents.emit(false)
                }
            }
        })
    }


    private fun playStream(contentId: Long, streamUrl: String) {
        // Logged before the item is built, once for each play request.
        analyticsLogger.playTrackEvent(currentSong)

        val mediaItem = MediaItem.Builder()
            .setMediaId(contentId.toString())
            .setMediaMetadata(
                MediaMetadata
                    .Builder()
                    .setTitle(currentSong.title)
                    .setArtist(currentSong.artistsName)
                    .setArtworkUri(
                        Uri.parse(currentSong.imagePathSquare)
                    )
                    .build(),
            )
            .setUri(streamUrl)
            .build()

        // Replaces any current item; playWhenReady makes playback start by itself once prepare
        // finishes.
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }


    private fun playPlaylistItem(position: Int) {
        // The song is published before its source is known, so the UI updates even while the
        // stream is still being fetched.
        currentSong = playlist[position]

        scope.launch {
            songEvents.emit(currentSong)
        }

        // Paid items (isFree == 0) play only for subscribers, from their downloaded file if they
        // have one; otherwise the item is skipped by moving on to the next one.
        if (playlist[position].isFree == 0) {
            if (
                userDetailsViewModel.isSubscribed()
            ) {
                val localUri = currentSong.localUri
                if (localUri != null) {
                    playStream(currentSong.contentId, localUri)
                } else {
                    streamViewModel.getStream(
                        playlist[position].contentId,
                        playlist[position].type
                    )
                }
            } else if (playlist.any { it.isFree != 0 }) {
                playNext(false)
            }
        } else {
            // Without a local file or href the stream must be fetched; otherwise the local file is
            // preferred over href.
            if (currentSong.localUri == null && currentSong.href.isNullOrBlank()) {
                streamViewModel.getStream(
                    playlist[position].contentId,
                    playlist[position].type
                )
            } else {
                playStream(
                    currentSong.contentId,
                    currentSong.localUri ?: currentSong.href ?: ""
                )
            }
        }
    }

    fun playSongAt(position: Int, checkRestriction: Boolean = false) {
        scope.launch {
            // Allowed when online, when no song is set yet, or when the current song has a local
            // file; the target item's file is not checked here.
            if (
                internetUtils.isConnected() ||
                !::currentSong.isInitialized ||
                !currentSong.localUri.isNullOrBlank()
            ) {

                if (checkRestriction) {
                    // The decision uses the subscription and whether the target item has a local
                    // file.
                    val skipAllowed = getIsSkipAllowedUseCase.canUserSkip(
                        userDetailsViewModel.isSubscribed(),
                        playlist[position].localUri != null
                    )

                    if (skipAllowed.canUserSkip) {
                        //update analytics info
                        streamViewModel.updateListenedInfo(
                            currentSong.contentId,
                            exoPlayer.currentPosition.toInt() / 1000,
                            listenedDuration.get()
                        )
                        streamViewModel.getMobileNumberThenUpdateDuration()

                        playPlaylistItem(position)
                    } else {
                        Toast.makeText(context, skipAllowed.message, Toast.LENGTH_SHORT).show()

                        // Re-emitting the current song lets the UI undo its selection of the
                        // refused item.
                        songEvents.emit(currentSong)
                    }
                } else {
                    playPlaylistItem(position)
                }
            } else {
                // Offline: the selection is undone and skipBlockedFlow is signalled.
                songEvents.emit(currentSong)

                skipBlockedEvents.emit(true)
            }
        }
    }

    fun playNext(checkRestriction: Boolean = false) {
        if (shuffleEnabled) {
            playSongAt(Random.nextInt(playlist.size), checkRestriction)
            return
        }
        // An id not found gives -1, so playback goes to index 0.
        val index = playlist.indexOfFirst { song ->
            song.contentId == currentSong.contentId
        }
        val position =
            if (index < playlist.size.minus(1)) index.plus(1) else 0
        playSongAt(position, checkRestriction)
    }

    fun playPrevious(checkRestriction: Boolean = false) {
        val index = playlist.indexOfFirst { song ->
            song.contentId == currentSong.contentId
        }
        // Index 0 wraps to the last item, and so does -1 (not found).
        val position =
            if (index > 0) index.minus(1) else playlist.size.minus(1)
        playSongAt(position, checkRestriction)
    }

    fun togglePlayPause() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            exoPlayer.play()
        }
    }

    fun release() {
        // After this the handler cannot play again, because the player is released and the scope
        // cancelled.
        widgetUpdater.resetListeners()
        exoPlayer.stop()
        exoPlayer.release()
        streamViewModel.close()

        scope.cancel()
    }

    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    private fun setNewPlaylist(
        it: List<Content>
    ) {
        playlist = it

        scope.launch {
            playlistEvents.emit(playlist)
        }

        // The current song is the one flagged playing, or else the first; handleNowPlayingList
        // drops empty lists, since first would throw on them.
        currentSong =
            playlist.firstOrNull {
                it.isPlaying
            } ?: playlist.first()

        // A pending widget command moves one step from that song instead of playing it.
        if (pendingWidgetCommand == WidgetCommand.NEXT) {
            playNext(false)
            pendingWidgetCommand = null
        } else if (pendingWidgetCommand == WidgetCommand.PREVIOUS) {
            playPrevious(false)
            pendingWidgetCommand = null
        } else {
            playSongAt(
                playlist.indexOf(currentSong),
                false
            )
        }

    }

    fun isEnded(): Boolean = ended

    fun setEnded(bo: Boolean) {
        this.ended = bo
    }

    fun setPendingWidgetCommand(command: WidgetCommand?) {
        pendingWidgetCommand = command
    }

    fun toggleRepeat() {
        // Any mode other than REPEAT_MODE_ONE, including repeat all, switches to REPEAT_MODE_ONE.
        if (exoPlayer.repeatMode == Player.REPEAT_MODE_ONE) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            widgetUpdater.updateRepeat(false)
        } else {
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            widgetUpdater.updateRepeat(true)
        }

        scope.launch {
            // The state emitted is read back from the player, so it matches the mode actually set.
            repeatState.emit(exoPlayer.repeatMode == Player.REPEAT_MODE_ONE)
        }

        val messageId = if (
            exoPlayer.repeatMode == Player.REPEAT_MODE_ONE
        ) {
            StringResIds.repeatOn
        } else {
            StringResIds.repeatOff
        }

        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
    }

    fun toggleShuffle() {
        // Only the handler's flag changes; the player's own shuffle mode is left untouched.
        shuffleEnabled = !shuffleEnabled
        widgetUpdater.updateShuffle(shuffleEnabled)

        scope.launch {
            shuffleState.emit(shuffleEnabled)
        }

        val messageId = if (
            shuffleEnabled
        ) {
            StringResIds.shuffleOn
        } else {
            StringResIds.shuffleOff
        }

        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
    }
}
