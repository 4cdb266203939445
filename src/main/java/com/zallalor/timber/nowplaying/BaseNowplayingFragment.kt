/*
 * Drives an audio now-playing screen that concrete subclasses extend. setSongDetails(view) binds
 * the widgets, then attaches the transport listeners in a later main-thread coroutine. The
 * MusicStateListener callbacks (onMetaChanged, onPlaylistChanged, onLoadingChanged) refresh the
 * details, the queue list and the slider as playback changes. Playback goes through static
 * MusicPlayer calls, and this class mirrors that state in the play/pause buttons, the seek bar and
 * the elapsed-time label. Downloads first pass storage-space, login and subscription checks, and
 * the Dexter permission callback re-enters the download path once access is granted.
 */
package com.zallalor.timber.nowplaying

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import garnezo.music.R
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.activities.BaseActivity
import com.zallalor.timber.helpers.MusicPlaybackTrack
import com.zallalor.timber.listeners.MusicStateListener
import com.zallalor.timber.utils.TimberUtils
import com.zallalor.timber.widgets.PlayPauseButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.steamcrafted.materialiconlib.MaterialIconView
import tv.garnezo.music.genericadapters.TimberMediaAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.modules.autoImageSlider.SliderLayout
import tv.garnezo.music.modules.autoImageSlider.SliderView
import tv.garnezo.music.modules.baseclasses.fragment.BaseYoutubePlayerFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.FileUtils
import tv.garnezo.music.utils.SongDownloader
import tv.garnezo.music.utils.stringcolor.ColorUtil
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.webservices.apis.followlike.UpdateFollowAndLikeApi

/**
 * Must be hosted by a BaseActivity, because the listener registration methods cast the activity to
 * that type and would throw ClassCastException otherwise.
 */
abstract class BaseNowplayingFragment : BaseYoutubePlayerFragment(), MusicStateListener,
    PermissionListener {
    companion object {
        private val TAG = "BaseNowplayingFragment"
    }

    var songtitle: TextView? = null
    var songartist: TextView? = null
    lateinit var audioTitleMinimized: TextView
    lateinit var audioArtistSubtitleMinimized: TextView
    var ivThumb: ImageView? = null
    var songduration: TextView? = null
    private var elapsedtime: TextView? = null
    var mSongSeekProgress: SeekBar? = null
    var mPlayPause: PlayPauseButton? = null
    private var mPlayPauseMinimized: PlayPauseButton? = null
    private var previous: MaterialIconView? = null
    private var next: MaterialIconView? = null
    var repeat: ImageView? = null
    var shuffle: ImageView? = null
    var flBusy: FrameLayout? = null
    var ib_more: View? = null
    var sliderLayout: SliderLayout? = null
    var tvCopyright: TextView? = null
    var viewPlaylist: ImageView? = null
    var ib_download: View? = null
    var cbLikeTrack: CheckBox? = null
    var llLike: LinearLayout? = null
    var ib_Video: ImageView? = null
    var userId: String? = null
    var queueRecyclerView: RecyclerView? = null
    var mAdapter: TimberMediaAdapter? = null
    private var playPauseWrapper: View? = null
    private var playPauseWrapperMinimized: View? = null
    /**
     * Not read or written anywhere in this class, so subclasses own its contents.
     */
    var tracks: ArrayList<MusicPlaybackTrack>? = null
    private var ivPlayerCross: View? = null
    /**
     * Step counter for mUpdateProgress. The runnable decrements it and adds one back only when it
     * re-posts, so a running loop holds it steady.
     */
    private var overflowcounter = 0
    /**
     * Created at construction, so it binds to the looper of the thread that builds the fragment.
     * It delays hiding flBusy.
     */
    val mBusyHandler = Handler()
    var likeProgress: ProgressBar? = null
    private var scrollView: NestedScrollView? = null
    private var pbLoadingProgress: ProgressBar? = null
    /**
     * Source for setupSlider: one slider card is built per entry. The adapter callback set in
     * setSongDetails removes entries from it.
     */
    var playList = ArrayList<ContentDataDto>()

    /**
     * Set in onPause and cleared in onResume. mUpdateProgress checks it to decide whether to
     * schedule its next tick.
     */
    var fragmentPaused: Boolean = false
    var duetoplaypause: Boolean = false

    /**
     * Created lazily by setSliderLayoutPageChangeListner and then reused, so rebinding views does
     * not create a new listener each time.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? =
        null

    /**
     * Pauses first if playing, then stops playback and cancels the notification with this fixed id
     * before the base class removes the fragment. This order means the audio is stopped before the
     * fragment goes away.
     */
    override fun removePlayerFragment() {
        if (MusicPlayer.isPlaying()) MusicPlayer.onlyPause()
        MusicPlayer.stop()
        activity?.also {
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                51112595
            )
        }
        super.removePlayerFragment()
    }

    private var rl_progress: View? = null


    /**
     * Self-rescheduling progress tick. Seek bar progress is the raw position in milliseconds,
     * while the label shows whole seconds, so 83500 ms becomes 83 s. With the counter at 0, each
     * run takes it to -1 and back to 0 and posts itself again in 250 ms. A run while paused leaves
     * it one lower and ends the chain until onResume posts the runnable again.
     */
    var mUpdateProgress: Runnable? = object : Runnable {
        override fun run() {
            val position: Long = MusicPlayer.position()
            if (mSongSeekProgress != null) {
                mSongSeekProgress!!.progress = position.toInt()

                if (elapsedtime != null && activity != null) {
                    elapsedtime!!.text =
                        TimberUtils.makeShortTimeString(activity, position / 1000)
                }
            }

            --overflowcounter
            if (overflowcounter < 0 && !fragmentPaused) {
                overflowcounter += 1
                mSongSeekProgress!!.postDelayed(this, 250)
            }
        }
    }

    override fun restartLoader() {}

    override fun getExtras(extras: ArrayList<Any>?) {

    }


    /**
     * Runs only when MusicPlayer reports a current track. It refreshes the details and slider
     * position, then re-attaches the skip listeners that the next/previous handlers removed.
     */
    @Synchronized
    override fun onMetaChanged() {
        val currentTrack = MusicPlayer.getCurrentTrack()
        if (null != currentTrack) {
            updateSongDetails(currentTrack)
            updateSliderPosition()
            enableViewWithClickListener(next, nextButtonListener)
            enableViewWithClickListener(previous, previousButtonListener)
        }
    }

    /**
     * Hides the busy overlay. It is posted two seconds after the overlay is shown.
     */
    val mBusyRunnable = Runnable { flBusy?.visibility = View.GONE }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Swaps the loading spinners (full and minimized) with both play/pause buttons, so only one of
     * each pair is visible. view!! means this must only be called while the fragment has a view.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            pbLoadingProgress?.visibility = View.VISIBLE
            val pbLoadingProgressMinimized =
                view!!.findViewById<ProgressBar>(tv.garnezo.music.R.id.pbLoadingProgressMinimized)
            pbLoadingProgressMinimized?.visibility = View.VISIBLE
            mPlayPause?.visibility = View.GONE
            mPlayPauseMinimized?.visibility = View.GONE
        } else {
            pbLoadingProgress?.visibility = View.GONE
            val pbLoadingProgressMinimized =
                view!!.findViewById<ProgressBar>(tv.garnezo.music.R.id.pbLoadingProgressMinimized)
            pbLoadingProgressMinimized?.visibility = View.GONE
            mPlayPause?.visibility = View.VISIBLE
            mPlayPauseMinimized?.visibility = View.VISIBLE
        }
    }

    override fun onLastPlayedQueueLoaded() {}

    /**
     * Setting the flag here stops mUpdateProgress from re-posting after its next run.
     */
    override fun onPause() {
        super.onPause()
        fragmentPaused = true
    }


    override fun onPermissionDenied(response: PermissionDeniedResponse) {
    }

    /**
     * Re-enters downloadSongNow, which now passes the permission check and enqueues the download.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        downloadSongNow()
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
    }

    override fun onPlaylistChanged() {
        updateQueueSongs()
    }

    /**
     * Clears the paused flag before posting the progress tick, so the tick keeps rescheduling
     * itself. It also refreshes details and the queue if a track is loaded.
     */
    override fun onResume() {
        super.onResume()
        fragmentPaused = false
        mSongSeekProgress?.postDelayed(mUpdateProgress, 10)
        val currentTrack = MusicPlayer.getCurrentTrack()
        if (null != currentTrack) {
            updateSongDetails(currentTrack)
            updateQueueSongs()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Counterpart of setMusicStateListener. It unregisters this fragment and its adapter from the
     * host activity, and does nothing when detached.
     */
    fun removeMusicStateListener() {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).removeMusicStateListenerListener(this)

            if (mAdapter != null) {
                activity.removeMusicAdapter(mAdapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            }
        }
    }

    /**
     * Registers this fragment for playback callbacks, and the queue adapter too once
     * setSongDetails has created it.
     */
    fun setMusicStateListener() {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).setMusicStateListenerListener(this)
            if (mAdapter != null) {
                activity.addMusicAdapter(mAdapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            }
        }
    }

    /**
     * Removes the click listener so that hasOnClickListeners() later returns false.
     * enableViewWithClickListener relies on that to re-attach the listener.
     */
    private fun disableView(view: View?) {
        if (view != null) {
            view.isClickable = false
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            view.setOnClickListener(null)
        }
    }

    /**
     * Without write-storage permission, it asks for it with this fragment as the Dexter listener.
     * Otherwise it enqueues a download work request for the current track's song, and does nothing
     * when there is no track.
     */
    fun downloadSongNow() {
        if (!FileUtils.isWriteStoragePermissionGranted(mContext)) {
            askStoragePermission(mContext, this)
        } else {
            if (MusicPlayer.getCurrentTrack() != null)
                SongDownloader.createWorkRequest(
                    mContext,
                    MusicPlayer.getCurrentTrack()!!.song
                )
        }
    }

    /**
     * Acts only on a view with no click listener, so calling it repeatedly while a listener is
     * attached does nothing. The re-attach waits 2000 ms on a new main-looper Handler.
     */
    private fun enableViewWithClickListener(view: View?, clickListener: View.OnClickListener?) {
        if (view != null && !view.hasOnClickListeners() && clickListener != null) {
            Handler().postDelayed(EnableViewRunnable(view, clickListener), 2000)
        }
    }

    /**
     * Restores clickability and the given listener while keeping focus off, reversing disableView.
     */
    private class EnableViewRunnable(view: View, val clickListener: View.OnClickListener) :
        Runnable {

        private val view: View

        init {
            this.view = view
        }

        override fun run() {
            view.isClickable = true
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            view.setOnClickListener(clickListener)
        }

    }

    /**
     * For VIDEO content the content id is the video id. Other types use the item's videoId field.
     * Extras go in the fixed order albumId, false, videoId, and nothing happens for a null item.
     */
    private fun addExoPayerFragment(item: ContentDataDto?) {
        item?.let {

            val isVideo = item.contentType.equals("VIDEO", true)
            val videoId = if (isVideo) item.contentId else item.videoId
            val extras: ArrayList<Any> = ArrayList()
            extras.add(item.albumId)//albumId
            extras.add(false)
            extras.add(videoId)//videoId
            FragmentUtil(mContext as AppCompatActivity).gotoPlayerFragment(
                VideoFragment().addExtras(
                    extras
                )
            )

        }
    }

    /**
     * Pauses audio through playOrPause only when it is playing, so audio that is already paused is
     * not resumed before the video opens.
     */
    fun playVideoNow(item: ContentDataDto?) {
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }
        addExoPayerFragment(item)
    }

    private fun setSeekBarListener() {
        mSongSeekProgress?.setOnSeekBarChangeListener(SeekBarChangeListener())
    }

    private fun setSliderLayoutPageChangeListner() {
        // Reuses the same page listener when views are rebound and attaches it to the current slider.
        val listener = mPageChangeListener
            ?: SliderPageChangeListener(this@BaseNowplayingFragment).also { mPageChangeListener = it }
        sliderLayout?.setOnPageChangedListener(listener)
    }

    /**
     * Binds all widgets from the given root and must run before the other view-dependent methods.
     * The busy overlay is shown for two seconds, and removeCallbacks first restarts that window
     * instead of stacking hides.
     */
    fun setSongDetails(view: View) {
        mAdapter = TimberMediaAdapter(mContext)
        // When an item the adapter reports is in playList, it is removed and the slider is rebuilt
        // to match.
        mAdapter!!.setCallBack { item: ContentDataDto ->
            val playListHasContent = playList.contains(item)
            if (playListHasContent) {
                playList.remove(item)
                setupSlider()
            }
        }
        viewPlaylist = view.findViewById(R.id.ivViewPlaylist)
        scrollView = view.findViewById(R.id.nestedScrollViewAudio)
        ib_more = view.findViewById(R.id.ib_more)
        ib_download = view.findViewById(R.id.ib_download)
        cbLikeTrack = view.findViewById(R.id.cbLikeTrack)
        llLike = view.findViewById(R.id.llLike)
        likeProgress = view.findViewById(R.id.likeProgress)
        sliderLayout = view.findViewById(R.id.sliderLayout)
        shuffle = view.findViewById(R.id.shuffle)
        repeat = view.findViewById(R.id.repeat)
        ivThumb = view.findViewById(R.id.ivThumb)
        next = view.findViewById(R.id.next)
        previous = view.findViewById(R.id.previous)
        mPlayPause = view.findViewById(R.id.playpause)
        mPlayPauseMinimized = view.findViewById(R.id.btnPlayPauseMinimized)
        playPauseWrapper = view.findViewById(R.id.playpausewrapper)
        playPauseWrapperMinimized = view.findViewById(R.id.playPauseWrapperMinimized)
        pbLoadingProgress = view.findViewById(R.id.pbLoadingProgress)
        flBusy = view.findViewById(R.id.flBusy)
        flBusy?.visibility = View.VISIBLE
        mBusyHandler.removeCallbacks(mBusyRunnable)
        mBusyHandler.postDelayed(mBusyRunnable, 2000)

        songtitle = view.findViewById(R.id.song_title)
        songtitle?.isSelected = true
        songartist = view.findViewById(R.id.song_artist)
        songartist?.isSelected = true

        audioTitleMinimized = view.findViewById(R.id.tvAudioTitle)
        audioArtistSubtitleMinimized = view.findViewById(R.id.tvAudioArtistSubtitle)

        ivPlayerCross = view.findViewById(R.id.ivPlayerCross)

        ib_Video = view.findViewById(R.id.ib_Video)

        songduration = view.findViewById(R.id.song_duration)
        elapsedtime = view.findViewById(R.id.song_elapsed_time)
        queueRecyclerView = view.findViewById(R.id.queue_recyclerview)
        queueRecyclerView?.isNestedScrollingEnabled = true
        queueRecyclerView?.layoutManager = LinearLayoutManager(activity)

        mSongSeekProgress = view.findViewById(R.id.song_progress)

        songtitle?.isSelected = true

        tvCopyright = view.findViewById(R.id.tvCopyright)

        setSliderLayoutPageChangeListner()

        mPlayPause?.setColor(ColorUtil.getColorFromAttr(mContext, R.attr.iconTintColor))
        mPlayPauseMinimized?.setColor(ColorUtil.getColorFromAttr(mContext, R.attr.iconTintColor))

        viewPlaylist?.setOnClickListener { onScrollToBottomClicked() }
        ivPlayerCross?.setOnClickListener { removePlayerFragmentOnClick() }

        ib_more?.setOnClickListener {
            onMoreOptionsClicked()
        }

        ib_download?.setOnClickListener {
            onDownloadClicked()
        }

        // Dispatchers.Main queues this work, so the transport listeners are attached after this
        // method returns, not during binding.
        CoroutineScope(Dispatchers.Main).launch {
            setSongDetails()
        }
    }

    private fun removePlayerFragmentOnClick() {
        removePlayerFragment()
    }

    /**
     * Attaches the seek, skip and play/pause listeners, then applies the shuffle and repeat hooks
     * that subclasses can override.
     */
    private fun setSongDetails() {
        setSeekBarListener()
        next?.setOnClickListener(nextButtonListener)
        previous?.setOnClickListener(previousButtonListener)
        playPauseWrapper?.setOnClickListener(mButtonListener)
        playPauseWrapperMinimized?.setOnClickListener(mButtonListener)
        updateShuffleState()
        updateRepeatState()
    }

    /**
     * Flips both button icons at once for feedback, then toggles playback 200 ms later. The new
     * state comes from the full-size button's isPlayed, so the minimized one follows it.
     */
    private val mButtonListener = View.OnClickListener {


        duetoplaypause = true
        if (!mPlayPause!!.isPlayed) {
            mPlayPause?.isPlayed = true
            mPlayPause?.startAnimation()
            mPlayPauseMinimized?.isPlayed = true
            mPlayPauseMinimized?.startAnimation()
        } else {
            mPlayPause?.isPlayed = false
            mPlayPause?.startAnimation()
            mPlayPauseMinimized?.isPlayed = false
            mPlayPauseMinimized?.startAnimation()
        }
        Handler().postDelayed(Runnable { togglePlayPause() }, 200)
    }

    /**
     * Checks the skip allowance against the upcoming track's song and ignores the tap when
     * verifySkipCounts refuses. Otherwise it disables both skip buttons until the next
     * onMetaChanged and shows the busy overlay for two seconds.
     */
    private val nextButtonListener = View.OnClickListener {
        val track = MusicPlayer.getNextAudioId()
        if (!GarnezoUtils.verifySkipCounts(dto = track?.song)) {
            return@OnClickListener
        }
        disableView(next)
        disableView(previous)
        flBusy?.visibility = View.VISIBLE
        mBusyHandler.removeCallbacks(mBusyRunnable)
        mBusyHandler.postDelayed(mBusyRunnable, 2000)

        MusicPlayer.next()
    }

    /**
     * Same flow as next, but the skip check uses the current track's song and playback moves back
     * with previous(true).
     */
    private val previousButtonListener = View.OnClickListener {

        val track = MusicPlayer.getCurrentTrack()

        if (!GarnezoUtils.verifySkipCounts(dto = track?.song)) {
            return@OnClickListener
        }
        disableView(next)
        disableView(previous)
        flBusy?.visibility = View.VISIBLE
        mBusyHandler.removeCallbacks(mBusyRunnable)
        mBusyHandler.postDelayed(mBusyRunnable, 2000)

        MusicPlayer.previous(true)
    }

    private fun onScrollToBottomClicked() {
        // Scrolls to the bottom edge of the scroll view's first child, where the queue list sits.
        // This needs that child to exist.
        scrollView?.scrollTo(0, scrollView!!.getChildAt(0).bottom)
    }

    private fun onMoreOptionsClicked() {
        if (MusicPlayer.getCurrentTrack() != null) {
            AlertOP.showSongBottomSheet(mContext, MusicPlayer.getCurrentTrack()!!.song, null)
        }
    }

    /**
     * Checks in order: free space, then a verified number, then a subscription. A failure at each
     * step shows its own dialog (low space, login, subscription alert). Both buttons of the
     * low-space dialog do nothing.
     */
    private fun onDownloadClicked() {
        if (FileUtils.isSpaceAvailable(mContext)) {
            if (ProfileSharedPref.isMSISDNVerified()) {
                if (ProfileSharedPref.isSubscribed()) {
                    downloadSongNow()
                } else {
                    AlertOP.showSubscriptionAlert(
                        mContext,
                        SongDownloadListener(this), false, true
                    )
                }
            } else {
                AlertOP.showLoginDialog(mContext)
            }
        } else {
            AlertOP.showResponseAlertOKAndCancel(
                mContext,
                mContext.resources.getString(R.string.low_space),
                mContext.resources.getString(R.string.your_decive_is_running_low_on_space),
                mContext.resources.getString(R.string.ok),
                "",
                object : GeneralDialogListener {
                    override fun onNegativeButtonPressed() {}

                    override fun onPositiveButtonPressed() {}
                })
        }
    }

    /**
     * Only wires the shuffle click when the view and activity exist. Subclasses can extend it to
     * reflect the mode.
     */
    open fun updateShuffleState() {
        if (shuffle != null && activity != null) {
            shuffle?.setOnClickListener { onShuffleClicked() }
        }
    }

    open fun updateRepeatState() {}

    private fun togglePlayPause() {
        MusicPlayer.playOrPause()
    }

    /**
     * Cycles the shuffle mode, then reapplies the shuffle state so an overriding subclass can
     * update its icon.
     */
    private fun onShuffleClicked() {
        MusicPlayer.cycleShuffle()
        updateShuffleState()
    }

    private fun updateSliderPosition() {
        sliderLayout?.updateCurrentPosition(MusicPlayer.getQueuePosition())
    }


    /**
     * Rebuilds the slider from scratch, one SliderView per playList entry, then moves to the
     * player's queue position. An empty playList leaves the slider empty.
     */
    fun setupSlider() {
        sliderLayout?.clearSliderViews()
        val list = ArrayList<SliderView>()
        for (cardInfo in playList) {
            val slider = SliderView(mContext)
            slider.setCardInfo(cardInfo)
            list.add(slider)
        }
        sliderLayout?.addSliderViewList(list)
        sliderLayout?.updateCurrentPosition(MusicPlayer.getQueuePosition())

    }

    /**
     * fromId, contentType and currentTrack are required, because the !! conversions throw
     * NullPointerException when any is null. Country and language default to 2 and an empty value
     * when no configuration is stored. The checkbox is hidden behind a progress bar while
     * LikeFollowCallback handles the response.
     */
    fun updateLikeFollow(
        fromId: String?, contentId: Long, contentType: String?,
        currentTrack: MusicPlaybackTrack?
    ) {
        cbLikeTrack?.visibility = View.GONE
        likeProgress?.visibility = View.VISIBLE
        cbLikeTrack?.isEnabled = false
        var countryId = 2
        var lang = ""

        ConfigSharedPref.getConfiguration()?.let {
            countryId = it.countryId
            lang = it.defaultLang
        }

        val user = ProfileSharedPref.getUserDetails()

        if (user != null) {
            userId = user.userId
        }

        UpdateFollowAndLikeApi(mContext).updateFollowLikeStatus(
            fromId, countryId,
            contentId, lang, userId, contentType, LikeFollowCallback(
                fromId!!, this,
                currentTrack!!, contentId, contentType!!
            )
        )
        // Runs right after the request is issued, not when LikeFollowCallback runs.
        cbLikeTrack!!.isEnabled = true
    }

    /**
     * Animates only when the full-size button's isPlayed differs from the player state, so
     * repeated calls on an unchanged state leave the icons alone. The minimized button is changed
     * in step with it.
     */
    fun updatePlayPauseButton() {
        if (mPlayPause != null && mPlayPauseMinimized != null) {
            if (MusicPlayer.isPlaying()) {
                if (!mPlayPause!!.isPlayed) {
                    mPlayPause!!.isPlayed = true
                    mPlayPause!!.startAnimation()
                    mPlayPauseMinimized?.isPlayed = true
                    mPlayPauseMinimized?.startAnimation()

                }
            } else {
                if (mPlayPause!!.isPlayed) {
                    mPlayPause!!.isPlayed = false
                    mPlayPause!!.startAnimation()
                    mPlayPauseMinimized?.isPlayed = false
                    mPlayPauseMinimized?.startAnimation()
                }
            }
        }
    }

    /**
     * The lock covers only launching the coroutine. The queue update itself runs afterwards on an
     * IO thread.
     */
    @Synchronized
    private fun updateQueueSongs() {
        CoroutineScope(Dispatchers.IO).launch {
            UpdateQueueSongsCoroutine(this@BaseNowplayingFragment)()
        }
    }

    /**
     * Skips tracks without a song. Otherwise it delegates the view update to
     * UpdateSongDetailsCoroutine on the main thread.
     */
    private fun updateSongDetails(currentTrack: MusicPlaybackTrack?) {
        if (currentTrack?.song != null) {

            CoroutineScope(Dispatchers.Main).launch {
                UpdateSongDetailsCoroutine(this@BaseNowplayingFragment, currentTrack)()
            }
        }
    }
}
