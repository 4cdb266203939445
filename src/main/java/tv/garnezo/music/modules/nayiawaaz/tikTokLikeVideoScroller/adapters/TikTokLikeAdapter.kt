/*
 * Shows a RecyclerView of full-screen video pages, one per Round1Model, and gives each page its
 * own ExoPlayer. Items come in through addItems and appear after refreshAdapter. Binding a holder
 * sets the singer name and rebuilds that holder's player on an HLS source; attaching the page to
 * the window starts playback and detaching pauses it. All holders write the adapter's single track
 * selector field, and the back arrow on any page releases that page's player and removes the
 * current fragment.
 */
package tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentTikTokLikeVideoScrollerDetailBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.nayiawaaz.models.Round1Model
import tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments.TikTokLikeVideoScrollerFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.Secure
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class TikTokLikeAdapter(private val context: Context, private val fragment: TikTokLikeVideoScrollerFragment) :
    RecyclerView.Adapter<TikTokLikeAdapter.ViewHolder>() {

    /**
     * getList returns this same instance, so changes made through it reach the adapter without any
     * notify call.
     */
    private var list: ArrayList<Round1Model> = ArrayList()
    private lateinit var mInflater: LayoutInflater
    /**
     * Every holder's initExoPlayer writes this field, so it holds the selector of the player built
     * most recently across all pages.
     */
    private lateinit var mTrackSelector: DefaultTrackSelector

    fun getList(): ArrayList<Round1Model> {
        return list
    }

    private fun getStreamLinkApi(streamId: Long) {
        GetStreamLinkApi(context).getStreamLinkApi(
            streamId, ProfileSharedPref.getUserDetails()?.userId ?: "",
            object : ICallBackListener<StreamLinkResponseDto> {
                override fun onFailure(dto: ErrorDto?) {
                    AlertOP.showResponseAlertOK(
                        context, context.getString(R.string.app_name),
                        dto?.message
                    )
                }

                override fun onSuccess(dto: StreamLinkResponseDto?) {
                    val (_, response, status, data) = dto as StreamLinkResponseDto
                    // Only a non-success status code is reported to the user
                    if (status != "00")
                        AlertOP.showResponseAlertOK(context, context.getString(R.string.app_name), response)
                }
            }
        )
    }

    /**
     * Appends after the current items but sends no change notification, so call refreshAdapter
     * afterwards or the RecyclerView keeps its old item count.
     */
    fun addItems(list: List<Round1Model>) {
        this.list.addAll(list)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rebinds every visible holder, and through bind() that releases and rebuilds each of their
     * players.
     */
    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    /**
     * The model only supplies the name text; bind() takes no argument, so the stream it prepares
     * is the same at every position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.tvSingerName.text = model.name
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater is reset from each parent's context on every holder creation, while the
        // holder itself gets the adapter's context.
        mInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            context,
            DataBindingUtil.inflate(mInflater,
                R.layout.fragment_tik_tok_like_video_scroller_detail, parent, false)
        )
    }

    /**
     * Attach and detach drive playback: the page scrolled into the window starts and the page
     * leaving it pauses, but its player stays prepared until the next bind or release.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        holder.playVideo()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.pauseVideo()
    }

    inner class ViewHolder(private var context: Context, var binding: FragmentTikTokLikeVideoScrollerDetailBinding) :
        RecyclerView.ViewHolder(binding.root), Player.Listener {

        var player: SimpleExoPlayer? = null
        private var mPlayerView: PlayerView?
        private var mExoPlay: ImageButton? = null
        private var mExoPause: ImageButton? = null
        private var mExoFfwd: ImageButton? = null
        private var mExoRew: ImageButton? = null
        private var mPlayerSeekBar: DefaultTimeBar? = null
        private var mProgressBar: View? = null
        private var mFullScreenButton: FrameLayout? = null
        private var mStreamQualityButton: FrameLayout? = null
        private var mVideoRouteButton: MediaRouteButton? = null

        /**
         * Controls are looked up by id inside the PlayerView's controller layout; the seek bar
         * lookup uses !!, so a layout without exo_progress throws when the holder is built.
         */
        init {
            mPlayerView = binding.playerView
            mPlayerView?.let {
                mExoPlay = it.findViewById(R.id.exo_play)
                mExoPause = it.findViewById(R.id.exo_pause)
                mExoFfwd = it.findViewById(R.id.exo_ffwd)
                mExoRew = it.findViewById(R.id.exo_rew)
                mPlayerSeekBar = binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)!!
                mPlayerSeekBar?.isEnabled = true
                mFullScreenButton = it.findViewById(R.id.exoFullscreenButton)
                mStreamQualityButton = it.findViewById(R.id.exoSettingsButton)
                // Quality settings and the cast route button are hidden on these pages.
                mStreamQualityButton?.visibility = View.GONE
                mVideoRouteButton = it.findViewById(R.id.videoRouteButton)
                mVideoRouteButton?.visibility = View.GONE
                // This cast needs the context to be an AppCompatActivity; the player is released
                // first so playback ends before the fragment is removed.
                binding.icArrowBack.setOnClickListener {
                    releasePlayer()
                    val fragmentUtil = FragmentUtil(context as AppCompatActivity)
                    fragmentUtil.removeCurrentFragment()
                }
            }
        }

        /**
         * Wraps the URI in an HLS source whose data source factory comes from the application
         * object, which must be a JazzMusicApp for the cast to succeed.
         */
        private fun buildMediaSource(uri: Uri): MediaSource {
            return HlsMediaSource.Factory(
                (context.applicationContext as JazzMusicApp).buildDataSourceFactory(null)
            )
                .createMediaSource(MediaItem.fromUri(uri))
        }

        /**
         * Builds a player from an adaptive track selector, a bandwidth meter that lets it estimate
         * throughput, and the default buffering policy, then sets it on the PlayerView so this
         * page renders it. Playback does not start here, because only playVideo sets
         * playWhenReady.
         */
        private fun initExoPlayer() {
            context?.let {
                val bandwidthMeter = DefaultBandwidthMeter.Builder(it).build()
                val trackSelectionFactory = AdaptiveTrackSelection.Factory()
                mTrackSelector =  DefaultTrackSelector(it, trackSelectionFactory)
                val loadControl =  DefaultLoadControl()
                player = SimpleExoPlayer.Builder(it)
                    .setTrackSelector(mTrackSelector)
                    .setBandwidthMeter(bandwidthMeter)
                    .setLoadControl(loadControl)
                    .build()
                mPlayerView?.player = player
            }
        }

        private fun prepareVideo(videoUri: MediaSource) {
            // Prepare the player with the video.
            player?.prepare(videoUri)
        }

        fun bind() {
            // Each bind releases the holder's earlier player, then builds a new one and attaches
            // it to this holder's PlayerView before a source is prepared.
            releasePlayer()
            initExoPlayer()
            // The fixed playlist URL goes through Secure.videoStream, and the result is parsed as
            // the HLS playlist URI.
            val mediaUri = Uri.parse(Secure.videoStream("https://stream.example:1937/mediacache/_definst_/media/video/sample/video/sample_video_144.mp4/playlist.m3u8?ticket="))
            prepareVideo(buildMediaSource(mediaUri))
        }

        fun pauseVideo() {
            // A buffering player is paused too, so a page scrolled away does not start once
            // buffered.
            if (player?.playWhenReady == true)
                player?.playWhenReady = false
        }

        /**
         * isPlaying is false both while paused and while buffering, so either case sets
         * playWhenReady; with no player the comparison with false fails and nothing happens.
         */
        fun playVideo() {
            if (player?.isPlaying == false)
                player?.playWhenReady = true
        }

        /**
         * stop and then release free the player's decoders and network loading; the holder keeps
         * the released instance until the next bind replaces it.
         */
        fun releasePlayer() {
            player?.stop()
            player?.release()
        }
    }
}
