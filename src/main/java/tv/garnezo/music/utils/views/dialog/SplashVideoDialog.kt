/*
 * Plays a single video full screen in a non-cancelable dialog and reports back through a callback
 * when playback is over. showVideo stores the context, link and callback, builds and shows the
 * dialog, then initializePlayer creates an ExoPlayer fed by the cache-backed source from
 * createDataSource. The dialog registers itself as the player listener, so reaching the ended
 * state or a playback error leads to dismissDialog. dismissDialog releases the player and invokes
 * the callback before closing. showVideo must run first, since initializePlayer reads the stored
 * link with !!.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.widget.ProgressBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import tv.garnezo.music.R
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.VideoCache

class SplashVideoDialog : BaseDialog(), Player.Listener {

    private var mContext: Context? = null

    private var streamingLink: String? = null
    private var onFinishCallback: ISimpleCallback? = null
    private var exoplayerView: PlayerView? = null
    private var progressBar: ProgressBar? = null
    private var simpleExoplayer: SimpleExoPlayer? = null

    private val dataSourceFactory: DataSource.Factory? by lazy {
        mContext?.let {
            return@lazy DefaultDataSourceFactory(
                it,
                Util.getUserAgent(it, it.resources.getString(R.string.app_name)),
                DefaultBandwidthMeter.Builder(it).build()
            )
        }
    }

    /**
     * Returns null when no context is set, because createDataSource then has no factory to give.
     */
    private fun buildMediaSource(uri: Uri): ProgressiveMediaSource? {

        val temp = createDataSource()
        temp?.let {
            return ProgressiveMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri))
        }
        return null

    }

    /**
     * Does nothing without a context. Playback starts at position 0 at once, and the listener is
     * added so end and error events reach this dialog.
     */
    private fun initializePlayer() {
        mContext?.let {
            simpleExoplayer = SimpleExoPlayer.Builder(it).build()
            preparePlayer(streamingLink!!)
            exoplayerView?.player = simpleExoplayer
            simpleExoplayer?.seekTo(0L)
            simpleExoplayer?.playWhenReady = true
            simpleExoplayer?.addListener(this)
        }
    }

    private fun preparePlayer(streamingLink: String) {
        val videoUri: Uri = Uri.parse(streamingLink)
        val mediaSource = buildMediaSource(videoUri)
        mediaSource?.let {
            // Prepares without resetting position or state. When buildMediaSource gave null,
            // prepare is not called.
            simpleExoplayer?.prepare(it, false, false)
        }
    }

    private fun releasePlayer() {
        simpleExoplayer?.release()

    }

    /**
     * Reads through VideoCache and falls back to the network factory on a miss, so a video played
     * earlier can come from disk. Returns null without a context.
     */
    fun createDataSource(): DataSource.Factory? {
        val temp = mContext
        if (temp != null) {
            return CacheDataSource.Factory().setCache(
                VideoCache.getInstance(temp)!!).setUpstreamDataSourceFactory(
                DefaultDataSourceFactory(
                    temp,
                    Util.getUserAgent(temp, temp.resources.getString(R.string.app_name)),
                    DefaultBandwidthMeter.Builder(temp).build()
                )
            )
        }
        return null
    }

    /**
     * The player is released before the callback runs, and the callback runs before the base class
     * closes the dialog.
     */
    override fun dismissDialog() {
        releasePlayer()
        onFinishCallback?.onCallback()
        super.dismissDialog()
    }

    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        dismissDialog()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only the ended state closes the dialog, and other state changes are ignored.
        if (playbackState == Player.STATE_ENDED) {
            dismissDialog()
        }
    }

    fun playPause(shouldPlay: Boolean) {
        if (isShowing()) {
            simpleExoplayer?.playWhenReady = shouldPlay
        }
    }


    fun showVideo(mContext: Context?, streamingLink: String, callback: ISimpleCallback) {
        // Stops a second call from building another dialog and player while one is visible. A null
        // context returns without storing the callback, so that callback never fires.
        if (isShowing())
            return
        mContext?.let {
            this.mContext = it
            this.onFinishCallback = callback
            this.streamingLink = streamingLink
            mDialog = Dialog(it, R.style.actionSheetThemeFullScreenDark)
            mDialog?.setContentView(R.layout.dialog_splash_video)
            // Back presses and outside touches do not close it, so the player's end and error
            // events call dismissDialog instead.
            mDialog?.setCancelable(false)
            exoplayerView = mDialog?.findViewById(R.id.exoplayerView)
            showDialog()
            initializePlayer()
        }
    }
}
