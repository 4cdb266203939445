package com.zallalor.timber

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.google.gson.Gson
import com.zallalor.timber.helpers.MusicPlaybackTrack
import com.zallalor.timber.utils.TimberUtils
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService
import java.util.WeakHashMap
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.ContentDataDto

/**
 * The older screens' handle on playback. Play, pause, seek, skip, repeat and shuffle are handed on
 * to the bound GarnezoMusicPlayerService, and a new queue to the dashboard that starts it; the
 * queue the older screens built is also kept here (position, next, JSON), and
 * changes to it are announced with the "com.zallalor.timber.*" broadcasts that BaseActivity hears.
 */
object MusicPlayer {

    @JvmField
    var mService: ITimberService? = null

    private val mConnectionMap = WeakHashMap<Context, ServiceBinder>()
    private var appContext: Context? = null

    val musicPlaybackTrackList = ArrayList<MusicPlaybackTrack>()
    private var queuePosition = -1

    class ServiceToken(val mWrappedContext: ContextWrapper)

    private class ServiceBinder(private val mCallback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = ITimberService.Stub.asInterface(service)
            mCallback?.onServiceConnected(className, service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mCallback?.onServiceDisconnected(className)
            mService = null
        }
    }

    fun bindToService(context: Context, callback: ServiceConnection): ServiceToken? {
        appContext = context.applicationContext
        val contextWrapper = ContextWrapper(context)
        val binder = ServiceBinder(callback)
        val intent = Intent(contextWrapper, GarnezoMusicPlayerService::class.java)
        if (contextWrapper.bindService(intent, binder, 0)) {
            mConnectionMap[contextWrapper] = binder
            return ServiceToken(contextWrapper)
        }
        return null
    }

    fun unbindFromService(token: ServiceToken?) {
        if (token == null) return
        val wrapper = token.mWrappedContext
        val binder = mConnectionMap.remove(wrapper) ?: return
        wrapper.unbindService(binder)
        if (mConnectionMap.isEmpty()) mService = null
    }

    fun isPlaybackServiceConnected(): Boolean = mService != null

    private fun handler() = mService?.service?.musicPlayerHandler

    fun isPlaying(): Boolean = handler()?.exoPlayer?.isPlaying ?: false

    fun isPlayerReallyInitialized(): Boolean = mService != null && getCurrentTrack() != null

    /**
     * Keeps list as the queue with position as the current entry, and hands it to the program's
     * dashboard, which saves it as now playing and starts the music service on it.
     */
    fun playSingle(list: List<ContentDataDto>?, position: Int) {
        if (list.isNullOrEmpty() || position !in list.indices) return
        musicPlaybackTrackList.clear()
        for (song in list) {
            val source = if (song.contentType.equals("RADIO", ignoreCase = true)) TimberUtils.IdType.Radio
            else TimberUtils.IdType.NA
            musicPlaybackTrackList.add(MusicPlaybackTrack(song, source))
        }
        queuePosition = position
        val host = JazzMusicApp.INSTANCE?.currentActivity
        (host as? DashboardActivity)?.playMusic(list[position].contentId, list.map { toContent(it) })
        notifyChange()
    }

    fun toContent(song: ContentDataDto) = Content(
        contentId = song.contentId,
        title = song.contentTitle,
        type = song.contentType,
        imagePathSquare = song.contentThumbnailList?.square,
        imagePathHorizontal = song.contentThumbnailList?.horizontal,
        artistsName = song.artistTitle,
        videoId = song.videoId,
        isFree = song.isFree,
        recordLabel = song.labelTitle,
        albumName = song.albumTitle,
        categoryTitle = song.categoryTitle,
        localUri = song.localURI
    )

    fun playOrPause() {
        handler()?.togglePlayPause()
    }

    fun onlyPause() {
        handler()?.exoPlayer?.pause()
    }

    fun stop() {
        handler()?.exoPlayer?.stop()
    }

    fun seek(position: Long) {
        mService?.service?.seekTo(position)
    }

    fun position(): Long = handler()?.exoPlayer?.currentPosition ?: 0L

    fun next() {
        if (musicPlaybackTrackList.isNotEmpty()) queuePosition = (queuePosition + 1) % musicPlaybackTrackList.size
        handler()?.playNext(true)
    }

    /**
     * force is Timber's "go back even when the track is past its start"; the service always goes
     * back a track, under the same skip limit as next.
     */
    fun previous(force: Boolean) {
        if (musicPlaybackTrackList.isNotEmpty())
            queuePosition = if (queuePosition > 0) queuePosition - 1 else musicPlaybackTrackList.size - 1
        handler()?.playPrevious(true)
    }

    /**
     * 1 while the current track repeats, else 0.
     */
    fun getRepeatMode(): Int = if (handler()?.repeatStateFlow?.value == true) 1 else 0

    fun cycleRepeat() {
        mService?.service?.toggleRepeat()
    }

    /**
     * 1 while shuffle is on, else 0.
     */
    fun getShuffleMode(): Int = if (handler()?.shuffleStateFlow?.value == true) 1 else 0

    fun cycleShuffle() {
        mService?.service?.toggleShuffle()
    }

    fun getQueuePosition(): Int = queuePosition

    fun getCurrentTrack(): MusicPlaybackTrack? = musicPlaybackTrackList.getOrNull(queuePosition)

    fun getNextAudioId(): MusicPlaybackTrack? {
        if (musicPlaybackTrackList.isEmpty()) return null
        return musicPlaybackTrackList[(queuePosition + 1) % musicPlaybackTrackList.size]
    }

    fun getTrackName(): String? = getCurrentTrack()?.song?.contentTitle

    /**
     * The queue as JSON, "" when it is empty.
     */
    fun getPlayList(): String =
        if (musicPlaybackTrackList.isEmpty()) "" else Gson().toJson(musicPlaybackTrackList)

    fun notifyChange() {
        appContext?.sendBroadcast(Intent("com.zallalor.timber.metachanged"))
    }

    fun refresh() {
        appContext?.sendBroadcast(Intent("com.zallalor.timber.refresh"))
    }
}
