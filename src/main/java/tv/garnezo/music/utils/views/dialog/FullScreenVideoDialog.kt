/*
 * Shows a full-screen dialog that plays one video from a link with ExoPlayer, reading it through a
 * cache-backed data source. showVideo is the entry point: it builds and shows the dialog, and then
 * initializePlayer creates the player, prepares the media and starts playback from the beginning.
 * The class is its own Player.Listener, so it shows a replay button when playback ends and closes
 * the dialog on any playback error. Cancelling or dismissing the dialog releases the player.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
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
import tv.garnezo.music.utils.VideoCache

class FullScreenVideoDialog : BaseDialog(), Player.Listener {

    /**
     * Created by initializePlayer; releasePlayer releases it but does not set it back to null.
     */
    private var simpleExoplayer : SimpleExoPlayer? = null
    private var exoplayerView: PlayerView? = null
    private var streamingLink: String? = null
    private var progressBar: ProgressBar? = null
    private var ivReplay: ImageView? = null
    /**
     * Set only by showVideo; while it is null, createDataSource and initializePlayer do nothing.
     */
    private var mContext: Context? = null

    private val dataSourceFactory: DataSource.Factory? by lazy {
        mContext?.let {
            DefaultDataSourceFactory(
                it, Util.getUserAgent(
                    it, it.resources.getString(
                        R.string
                            .app_name
                    )
                ),
                DefaultBandwidthMeter.Builder(it).build()
            )
        }
    }

    /**
     * Returns null only when createDataSource has no context to work with, and preparePlayer then
     * skips prepare.
     */
    private fun buildMediaSource(uri: Uri): ProgressiveMediaSource? {
        val dataSourceFactory = createDataSource() ?: return null
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    private fun createDataSource(): DataSource.Factory? {
        mContext?.let {
            val videoCache = VideoCache.getInstance(it)
            // Wraps a DefaultDataSourceFactory in a CacheDataSource factory, so reads go through
            // VideoCache and fall back to the upstream source for data not yet cached; the !!
            // throws if VideoCache.getInstance returns null.
            return CacheDataSource.Factory().setCache(videoCache!!).setUpstreamDataSourceFactory(DefaultDataSourceFactory(
                it, Util.getUserAgent(
                    it, it.resources.getString(
                        R.string
                            .app_name
                    )
                ),
                DefaultBandwidthMeter.Builder(it).build()
            ))
        }
        return null
    }

    private fun initializePlayer() {
        mContext?.let { context ->
            simpleExoplayer =
                SimpleExoPlayer.Builder(context)
                    .build()
            // showVideo sets streamingLink before it calls this method, so the !! holds on that
            // path.
            preparePlayer(streamingLink!!)
            exoplayerView?.player = simpleExoplayer
            simpleExoplayer?.seekTo(0)
            simpleExoplayer?.playWhenReady = true
            // Registering this class sends end-of-playback and error events to
            // onPlayerStateChanged and onPlayerError.
            simpleExoplayer?.addListener(this)
            // Replay restarts the video from the beginning and hides the button
            ivReplay?.setOnClickListener {
                simpleExoplayer?.seekTo(0)
                simpleExoplayer?.playWhenReady = true
                ivReplay?.visibility = View.GONE
            }
        }
    }

    private fun preparePlayer(writeustreamLink: String) {
        val uri = Uri.parse(writeustreamLink)
        val mediaSource = buildMediaSource(uri)
        if (mediaSource != null) {
            // The two false flags ask ExoPlayer not to reset position or state, and the seekTo(0)
            // that follows in initializePlayer sets the start point.
            simpleExoplayer?.prepare(mediaSource, false, false)
        }
    }

    private fun releasePlayer() {
        simpleExoplayer?.let {
            it.release()
        }
    }

    /**
     * Releases the player before the parent closes the dialog, so the player does not outlive the
     * dialog.
     */
    override fun dismissDialog() {
        releasePlayer()
        super.dismissDialog()
    }

    /**
     * Any playback failure, such as a link that cannot be loaded, closes the dialog, and
     * dismissDialog releases the player on the way.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        dismissDialog()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only the ended state is handled, and this is the only place the replay button is made
        // visible.
        if (playbackState == Player.STATE_ENDED) {
            ivReplay?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while the dialog is not showing.
     */
    fun playPause(play: Boolean) {
        if (isShowing()) {
            simpleExoplayer?.playWhenReady = play
        }
    }

    fun showVideo(context: Context?, streamingLink: String) {
        // A second call while the dialog is up is ignored, so only one player is created per
        // showing.
        if (isShowing())
            return
        context?.let {
            mContext = context
            this.streamingLink = streamingLink
            mDialog = Dialog(
                it, R.style
                    .actionSheetThemeFullScreenDark
            )
            mDialog?.setContentView(R.layout.dialog_fullscreen_video)
            mDialog?.setCancelable(true)
            // A back press or other cancel releases the player here, because cancelling the Dialog
            // does not pass through the dismissDialog override.
            mDialog?.setOnCancelListener { releasePlayer() }
            exoplayerView = mDialog?.findViewById(R.id.exoplayerView)
            ivReplay = mDialog?.findViewById(R.id.ivReplay)
            // The views above must be found before initializePlayer attaches the player to
            // exoplayerView, and the dialog is shown before the player is built.
            showDialog()
            initializePlayer()
        }
    }
}
