/*
 * Plays one video ad from an HLS stream in a full-screen dialog that cannot be cancelled, then
 * reports how it ended. All state lives in this singleton object. showAds stores the context, ad
 * data and finish callback, sets up the views, shows the dialog and only then builds the player,
 * which reports back to this same object. Playing to the end updates the ad count and logs
 * success, and a playback error logs failure. Both paths go through dismissDialog, which releases
 * the player and then runs the stored callback.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import tv.garnezo.music.R
import tv.garnezo.music.models.AdsData
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.Secure
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.apis.ads.UpdateAdCountApi

object VideoAdsDialog : BaseDialog(), Player.Listener {
  private var simpleExoplayer: SimpleExoPlayer? = null
  private var exoplayerView: PlayerView? = null
  private var playbackPosition: Long = 0

  private var mAdsData: AdsData? = null
  private var progressBar: ProgressBar? = null
  internal var mContext: Context? = null

  private var onFinishCallback: ISimpleCallback? = null

  /**
   * Lazy caches whatever the first access yields, including null. The factory is built once from
   * the mContext present at that moment and is reused for every later ad. If mContext was null
   * then, no media source is ever built.
   */
  private val dataSourceFactory: DataSource.Factory? by lazy {
    mContext
      ?.let { context ->
        DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.resources.getString(R.string.app_name)),
            DefaultBandwidthMeter.Builder(context).build()
        )
      }
  }

  /**
   * Returns null when no factory exists, and preparePlayer then skips prepare entirely.
   */
  private fun buildMediaSource(uri: Uri): HlsMediaSource? = dataSourceFactory
    ?.let {
      HlsMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri))
    }

  private fun disableSeekBar() {
    val mediaController = exoplayerView?.findViewById<DefaultTimeBar>(R.id.exo_progress)
    mediaController?.isEnabled = false
    // The listener consumes every touch and disables the bar again, so dragging cannot seek
    // through the ad.
    mediaController?.setOnTouchListener { _, _ ->
      mediaController.isEnabled = false
      true
    }
    // A timeout of zero keeps the controller on screen. With hide-on-touch off, tapping cannot
    // hide it either.
    exoplayerView?.controllerShowTimeoutMs = 0
    exoplayerView?.controllerHideOnTouch = false
  }

  //region [Player Methods]
  private fun initializePlayer() {
    mContext?.let {
      simpleExoplayer = SimpleExoPlayer.Builder(it).build()
      val streamURL: String = Secure.videoStream(mAdsData?.streamingLink)
      preparePlayer(streamURL)
      exoplayerView?.player = simpleExoplayer
      // Each ad starts from its beginning, whatever position an earlier player reached.
      simpleExoplayer?.seekTo(0)
      simpleExoplayer?.playWhenReady = true
      simpleExoplayer?.addListener(this)
    }
  }

  private fun preparePlayer(videoUrl: String) {
    val uri = Uri.parse(videoUrl)
    val mediaSource = buildMediaSource(uri)
    mediaSource?.let {
      simpleExoplayer?.prepare(it, false, false)
    }
  }

  private fun releasePlayer() {
    playbackPosition = simpleExoplayer?.currentPosition ?: 0
    simpleExoplayer?.release()
  }
  //endregion

  //region [BaseDialog Methods]
  override fun dismissDialog() {
    // The player is released before the caller's callback runs. The callback runs before the base
    // class closes the dialog.
    releasePlayer()
    onFinishCallback?.onCallback()
    super.dismissDialog()
  }
  //endregion

  //region [ExoPlayer Listeners]
  override fun onPlayerError(error: PlaybackException) {
    error.printStackTrace()
    mContext?.let {
      // When mAdsData is null, id.toString() gives the text "null" rather than throwing.
      CleverTapEventUtils.adHitFailure(it, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
      FirebaseFunnelEventUtils.generateAdHitFailure(
          it,
          mAdsData?.id.toString(),
          mAdsData?.type,
          mAdsData?.title
      )
    }
    dismissDialog()
  }

  override fun onPlayerStateChanged(
    playWhenReady: Boolean,
    playbackState: Int
  ) {
    when (playbackState) {
      Player.STATE_BUFFERING -> progressBar?.visibility = View.VISIBLE
      Player.STATE_READY -> {
        // A duration of 0 is filled in from the player once the stream is ready. Any non-zero
        // value is kept as given.
        if (mAdsData?.duration == 0) {
          mAdsData?.duration = Utils.getDurationSeconds(simpleExoplayer)
        }
        progressBar?.visibility = View.INVISIBLE
        // The controller appears only once playback can start. Its time bar was already disabled
        // in showAds.
        exoplayerView?.useController = true
        exoplayerView?.showController()
      }
      Player.STATE_ENDED -> {
        UpdateAdCountApi(mContext).updateAdsCount(mAdsData, null)
        mContext?.let {
          CleverTapEventUtils.adHitSuccess(it, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
          FirebaseFunnelEventUtils.generateAdHitSuccess(it, mAdsData?.id.toString(), mAdsData?.type, mAdsData?.title)
        }
        progressBar?.visibility = View.INVISIBLE
        dismissDialog()
      }
    }
  }
  //endregion

  fun playPause(playPause: Boolean) {
    // Does nothing while no ad is showing, so pause or resume calls at other times leave the
    // player alone.
    if(isShowing()) {
      simpleExoplayer?.playWhenReady = playPause
    }
  }

  /**
   * Shows the video ad in a full-screen dialog; the callback is invoked once the dialog is dismissed.
   */
  fun showAds(
    mContext: Context?,
    adsData: AdsData,
    callback: ISimpleCallback
  ) {
    // A second request while an ad is showing is dropped. Its callback is never invoked.
    if(isShowing()) {
      return
    }
    mContext?.let {
      this@VideoAdsDialog.mContext = it
      this@VideoAdsDialog.onFinishCallback = callback
      this@VideoAdsDialog.mAdsData = adsData

      mDialog = Dialog(it, getActionSheetThemeFullScreen())
      mDialog?.setContentView(R.layout.dialog_video_ads)
      // Back presses cannot close the dialog, so it ends only through playback ending or an error.
      mDialog?.setCancelable(false)

      exoplayerView = mDialog?.findViewById(R.id.exoplayerView)
      mDialog?.findViewById<AppCompatTextView>(R.id.tvAdTitle)?.text = mAdsData?.title
      disableSeekBar()
      progressBar = mDialog?.findViewById(R.id.progressBar)

      showDialog()
      // Must follow the view lookup above, because initializePlayer attaches the new player to
      // exoplayerView.
      initializePlayer()
    }
  }
}
