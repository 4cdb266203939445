/*
 * Drives a full and a collapsed music player screen that mirrors a bound playback service and
 * sends user actions back to it. The service arrives as a binder in the fragment arguments. Once
 * it is bound, the fragment sets up the pagers and listeners and then collects the service's
 * flows, whose playlist and current-song emissions fill the two adapters and rebind the labels and
 * buttons through setData. Swiping the song pager asks the service to skip after a short delay,
 * and the dataReady flag stops pages moved by setData itself from restarting playback. Like,
 * download and options actions go through view models or the subscription check before they act,
 * and their results are collected back into the same views.
 */
package com.dornenix.presentation_musicplayer.fragments

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.bindings.PlayerBinding
import app.player2.HiltFragmentBase
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.material.snackbar.Snackbar
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.commonui.FavoriteButton
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.show
import com.dornenix.domain_download.downloader.Downloader
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_contentoptions.viewmodel.DownloadTrackViewModel
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import com.dornenix.presentation_musicplayer.R
import com.dornenix.presentation_musicplayer.adapters.MoreSongsAdapter
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.adapter2.ContentAdapter
import app.core.mapping.UiResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import com.google.android.material.R as MaterialR
import com.raltevia.presentation_common.R as CommonR
import tv.garnezo.music.R as DimensR

@AndroidEntryPoint
class MusicPlayerFragment : HiltFragmentBase<PlayerBinding>() {

    /**
     * Injected by Hilt and used only in downloadSong, once a download link has resolved for the
     * current song.
     */
    @Inject
    lateinit var downloader: Downloader
    /**
     * Set in bindService from the binder in the arguments. Every control handler and flow
     * collector below reads it, so they are only set up after binding succeeds.
     */
    private lateinit var musicPlayerService: GarnezoMusicPlayerService
    /**
     * The pending delayed skip started by changePlayingSong, kept so that the next page selection
     * can cancel it before it fires.
     */
    private var changeSongJob: Job? = null

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. On grant it goes straight to requestDownload; on denial it only shows a toast.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) requestDownload()
            else Toast.makeText(context, getString(CommonR.string.txt_permission_denied), Toast.LENGTH_SHORT).show()
        }
    /**
     * Both this and the next field are the host activity, cast in onAttach, so an activity missing
     * either interface makes onAttach throw.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks
    internal val likeViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val downloadViewModel: DownloadTrackViewModel by viewModels()
    /**
     * Assigned on each currentContentFlow emission. Because it is lateinit, any handler that reads
     * it before the first emission throws.
     */
    private lateinit var currentlyPlayingSong: Content
    /**
     * True between scrub start and scrub stop, so that position updates from the service do not
     * move the time bar while the user drags it.
     */
    private var userSeeking = false
    private val playingSongsAdapter: ContentAdapter = ContentAdapter()
    /**
     * Rows can like, open a video, show options or play. Playing a row skips the service straight
     * to that index once the subscription check allows it, without the pager's delay.
     */
    private val moreSongsAdapter: MoreSongsAdapter = MoreSongsAdapter(
        ::triggerLikeOrUnlikeSongApi,
        ::onVideoClickListener,
        ::showContentOptionsBottomSheet,
        playSong = { index, isPlayable ->
            this.performActionBasedOnSubscription(isPlayable) {
                musicPlayerService.skipToIndex(index)
            }
        })
    private val tag = MusicPlayerFragment::class.java.name
    /**
     * The last playlist from the service. setData and the first-time positioning search it, so
     * playlistFlow must emit before currentContentFlow is handled.
     */
    private lateinit var songsList: List<Content>

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PlayerBinding.inflate(layoutInflater)

    /**
     * Listens for song pager pages. It is registered only after the first expand transition, so
     * the initial positioning never triggers a skip.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Cancelling first debounces swipes: if pages 2, 3 and 4 are selected within 500 ms,
            // only the skip to 4 stays pending. This also runs while dataReady is true.
            changeSongJob?.cancel()
            Log.d(tag, "onPageSelected: $position")
            // Pages selected while the current song is being bound must not restart playback
            if (!dataReady) changePlayingSong(position)
        }
    }
    /**
     * True from just before setData runs until 700 ms later. While it is true, page selections
     * only cancel pending skips and never start a new one.
     */
    private var dataReady: Boolean = false

    /**
     * True until the first current song arrives in this view.
     */
    private var isFirstTime = true

    /**
     * Returns false before a service is bound; otherwise returns whether the service reports its
     * started foreground state.
     */
    fun isServicePlaying(): Boolean {
        return if (::musicPlayerService.isInitialized) musicPlayerService.isStartedForegroundState() else false
    }

    internal fun onVideoClickListener(
        content: Content
    ) {
        // Only an isFree of exactly 1 counts as free; null or any other value is passed on as not
        // free.
        val isFree = content.isFree == 1
        performActionBasedOnSubscription(isFree) {
            // The video is opened together with the current more-songs list.
            videoPlayerCallbacks.playVideo(content, moreSongsAdapter.currentList)
        }
    }

    /**
     * Opens the chosen artist's page from the options sheet through the activity callback, then
     * minimizes the player.
     */
    internal fun navigateToArtist(artistId: Long) {
        musicPlayerCallbacks.navigateToArtist(artistId)
        minimizePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPress()
        // Without a service nothing else can work, so the player closes and returns before any
        // pager, listener or observer is set up.
        if (!bindService()) {
            closePlayer()
            return
        }
        // The adapters are attached before the observers start, so the first playlist emission
        // already has views to fill.
        setupViewPagers()
        registerListeners()

        setObservers()

        setServiceObservers()
    }

    private fun bindService(): Boolean {
        // A missing argument or a binder of another type both give null here, which reports
        // failure to onViewCreated.
        val localBinder = arguments?.getBinder("serviceBinder") as? GarnezoMusicPlayerService.LocalBinder
        val service = localBinder?.getService()

        if (service != null) musicPlayerService = service
        return service != null
    }

    private fun registerListeners() {
        // Collapse, like the back press and minimizePlayer, animates the MotionLayout to its start
        // state.
        binding.btnCollapse.setOnClickListener(::onCollapseClick)
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnQueue.setOnClickListener {
            Log.d(tag, "onClick")
        }
        binding.btnMinimizedPlayPause.setOnClickListener(::onPlayPauseClick)
        binding.btnPlayPause.setOnClickListener(::onPlayPauseClick)
        binding.btnQueue.setOnClickListener(::scrollToTop)
        binding.btnNext.setOnClickListener(::onSkipForwardClick)
        binding.btnPrevious.setOnClickListener(::onSkipBackClick)
        // Acts on whichever song is current when the button is toggled, not on the song shown when
        // the listener was set.
        binding.btnLike.setOnStateChange { triggerLikeOrUnlikeSongApi(currentlyPlayingSong) }

        binding.btnShuffle.setOnClickListener { onShuffleClick(it) }
        binding.btnRepeat.setOnClickListener { musicPlayerService.toggleRepeat() }

        // While the user drags, only the position label changes; the service seeks once, when the
        // scrub stops.
        binding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // Splits milliseconds into parts: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes
                // and 3,725 - 3,720 = 5 seconds, shown as 1:02:05. A value of 125,000 ms has no
                // hours and shows 02:05.
                val durationInHours = TimeUnit.MILLISECONDS.toHours(position)
                val durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(position) -
                        TimeUnit.HOURS.toMinutes(durationInHours)
                val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(position) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position))
                binding.tvCurrentPosition.text = if (durationInHours > 0) String.format(
                    "%d:%02d:%02d", durationInHours,
                    durationInMinutes,
                    durationInSeconds
                ) else String.format(
                    "%02d:%02d",
                    durationInMinutes,
                    durationInSeconds
                )
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                userSeeking = true
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                musicPlayerService.seekTo(position)
                userSeeking = false
            }
        })
        binding.btnVideo.setOnClickListener(::onVideoButtonClick)
        binding.btnDownload.setOnClickListener(::onDownloadClick)
        binding.ibMore.setOnClickListener(::onMoreClick)
    }

    /**
     * Moves the pager rather than the service; the page change then skips through
     * pageChangeCallback after its delay. The last song wraps around, so index 2 of 3 goes to page
     * 0, and a song not in the list (index -1) just moves one page on.
     */
    private fun onSkipForwardClick(view: View) {
        val currentList = playingSongsAdapter.currentList
        val index = currentList.indexOf(currentlyPlayingSong)

        if (index < playingSongsAdapter.currentList.lastIndex) {
            binding.vpPlayingSongs.setCurrentItem(binding.vpPlayingSongs.currentItem + 1, true)
        } else {
            binding.vpPlayingSongs.setCurrentItem(0, true)
        }
    }

    /**
     * Mirrors skip forward: the first song, or a song not found (index -1), wraps to the last
     * page.
     */
    private fun onSkipBackClick(view: View) {

        val currentList = playingSongsAdapter.currentList
        val index = currentList.indexOf(currentlyPlayingSong)

        if (index > 0) {
            binding.vpPlayingSongs.setCurrentItem(binding.vpPlayingSongs.currentItem - 1, true)
        } else {
            binding.vpPlayingSongs.setCurrentItem(playingSongsAdapter.currentList.lastIndex, true)
        }
    }

    private fun onPlayPauseClick(view: View) {
        musicPlayerService.togglePlayPause()
    }

    private fun onShuffleClick(view: View) {
        musicPlayerService.toggleShuffle()
    }

    private fun onVideoButtonClick(view: View) {
        videoPlayerCallbacks.playVideo(currentlyPlayingSong, moreSongsAdapter.currentList)
    }

    private fun onCollapseClick(view: View) {
        binding.motionLayout.transitionToStart()
    }

    private fun onCloseClick(view: View) {
        closePlayer()
    }

    private fun onMoreClick(view: View) {
        showContentOptionsBottomSheet(currentlyPlayingSong)

    }

    /**
     * Passes false, so the subscription check treats a download as a non-free action. Below
     * Android 10 the storage permission is requested first, and the download continues from the
     * launcher callback.
     */
    private fun onDownloadClick(view: View) {
        performActionBasedOnSubscription(false) {
            // only on apis below 29
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestDownload()
            }
        }
    }

    /**
     * Scrolls the outer scroll view so that the more-songs list starts at the top of the screen.
     */
    private fun scrollToTop(view: View) {
        binding.nestedScrollView.smoothScrollTo(0, binding.rvMoreSongs.top)
    }

    /**
     * Back is intercepted only while the player is not collapsed. In the collapsed state, back
     * falls through to the activity.
     */
    private fun setupBackPress() {
        val backPressCallback = object : OnBackPressedCallback(true) {
            init {
                // Sets the initial state for a view that may already be collapsed; after that, the
                // transition listener keeps the flag in step.
                isEnabled = binding.motionLayout.currentState != R.id.collapsed

                // setTransitionListener holds a single listener, so another call on this
                // MotionLayout would replace this one and stop the enabled state from updating.
                binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) = Unit

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) = Unit

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

                        isEnabled = currentId != R.id.collapsed
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) = Unit
                })
            }

            override fun handleOnBackPressed() {
                minimizePlayer()

            }
        }

        // Registered against the view lifecycle, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
    }

    private fun setupViewPagers() {
        binding.rvMoreSongs.adapter = moreSongsAdapter
        // Keeps three pages on each side built. The pager's first child is its inner RecyclerView,
        // and turning off that child's overscroll removes the edge glow.
        binding.vpPlayingSongs.apply {
            offscreenPageLimit = 3
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        binding.vpPlayingSongs.adapter = playingSongsAdapter
        val transformer = CompositePageTransformer()
        transformer.addTransformer(
            MarginPageTransformer(resources.getDimensionPixelSize(DimensR.dimen.page_margin))
        )

        // Scales page height by distance from the centre: position 0 gives 1.0, 0.5 gives 0.90 and
        // ±1 gives 0.80.
        transformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            page.scaleY = 0.80f + r * 0.20f
        }
        binding.vpPlayingSongs.setPageTransformer(transformer)
    }

    /**
     * Binds every view to currentlyPlayingSong. The caller sets dataReady first, so the pager move
     * below does not count as a user swipe.
     */
    private fun setData() {
        // A song missing from songsList turns into indexOf(null), which is -1.
        binding.vpPlayingSongs.setCurrentItem(
            songsList.indexOf(songsList.firstOrNull { it.contentId == currentlyPlayingSong.contentId }),
            true
        )
        // Controls tied to the server, such as like, download, label and more, are hidden for
        // content with a local URI. They are shown again when the next song is not local.
        if (currentlyPlayingSong.localUri != null) {
            binding.btnLike.hide()
            binding.btnDownload.hide()
            binding.tvRecordLabel.hide()
            binding.ibMore.hide()
        } else {
            binding.btnLike.show()
            binding.btnDownload.show()
            binding.tvRecordLabel.show()
            binding.ibMore.show()
        }
        // bind song
        if (currentlyPlayingSong.videoId != 0L) {
            binding.btnVideo.show()
        } else {
            binding.btnVideo.hide()

        }
        binding.tvMinimizedSongTitle.text = currentlyPlayingSong.title
        binding.tvMinimizedSongDescription.text = currentlyPlayingSong.artistsName
        // The minimized subtitle is hidden when the artist name is null or blank.
        if (currentlyPlayingSong.artistsName.isNullOrBlank()) binding.tvMinimizedSongDescription.hide() else binding.tvMinimizedSongDescription.show()

        binding.ivMinimizedPlayingSong.loadUrlImage(
            currentlyPlayingSong.imagePathSquare,
            CommonR.drawable.img_placeholder,
            CommonR.drawable.img_placeholder
        )
        binding.tvSongTitle.text = currentlyPlayingSong.title
        binding.tvSongDescription.text = currentlyPlayingSong.artistsName
        // Prefixes the record label resource text to the label; a null recordLabel is printed by
        // the string template as null.
        binding.tvRecordLabel.text =
            "${getString(CommonR.string.txt_record_label)} ${currentlyPlayingSong.recordLabel}"

        binding.btnLike.setState(
            if (currentlyPlayingSong.isLiked)
                FavoriteButton.FavoriteState.Checked.INSTANCE
            else
                FavoriteButton.FavoriteState.Unchecked.INSTANCE
        )
        if (currentlyPlayingSong.isFree != null) {
            val isPlayable = currentlyPlayingSong.isFree
            this@MusicPlayerFragment.performActionBasedOnSubscription(isPlayable == 1) {

            }
        }

        binding.tvArtistName.text = currentlyPlayingSong.artistsName

        // When the more-songs list has at most one row, both adapters get just the current song so
        // that a single track still has a page. A later playlist emission replaces both lists.
        if (moreSongsAdapter.currentList.size <= 1) {
            moreSongsAdapter.submitList(
                listOf(currentlyPlayingSong)
            )
            playingSongsAdapter.submitList(listOf(currentlyPlayingSong))
        }
        // Selecting the title is what lets a TextView with marquee ellipsizing scroll.
        binding.tvSongTitle.isSelected = true


        // Page events from the smooth scroll above that arrive within 700 ms are ignored as skips.
        // The job runs in the view's scope, so it is dropped if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(700)
            dataReady = false

        }

    }


    /**
     * Both like and unlike failures restore the like button from the song's stored isLiked value
     * and redraw the rows, so the screen shows the stored state again.
     */
    private fun setObservers() {

        collectLatestLifeCycleFlow(this, likeViewModel.likeResultsFlow) { result ->
            when (result) {
                is UiResult.Error -> {
                    Log.d(tag, "onCreate: ${result.errorMessage}")
                    // An error code of "-1" also routes to the login check before the views are
                    // restored.
                    if (result.errorCode == "-1") performActionBasedOnLogin()
                    // Redraws every row so that each one shows its item's current like value
                    // again.
                    moreSongsAdapter.notifyDataSetChanged()
                    binding.btnLike.setState(
                        if (currentlyPlayingSong.isLiked)
                            FavoriteButton.FavoriteState.Checked.INSTANCE
                        else
                            FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    )
                }

                UiResult.Idle -> Log.d(tag, "onCreate")
                is UiResult.Success -> Log.d(tag, "onCreate: ${result.data}")
                is UiResult.NoInternetError -> {
                    moreSongsAdapter.notifyDataSetChanged()
                    binding.btnLike.setState(
                        if (currentlyPlayingSong.isLiked)
                            FavoriteButton.FavoriteState.Checked.INSTANCE
                        else
                            FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    )
                    // The alert's action is empty, so it only informs and does not retry.
                    showInternetErrorAlert { }

                    Log.d(tag, "onCreate: No Internet ${result.errorMessage}")
                }
            }
        }
        // Handled like likes, except that an unlike error has no login check.
        collectLatestLifeCycleFlow(this, likeViewModel.unlikeResultsFlow) { result ->
            when (result) {
                is UiResult.Error -> {
                    Log.d(tag, "onCreate: ${result.errorMessage}")
                    moreSongsAdapter.notifyDataSetChanged()
                    binding.btnLike.setState(
                        if (currentlyPlayingSong.isLiked)
                            FavoriteButton.FavoriteState.Checked.INSTANCE
                        else
                            FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    )
                }

                UiResult.Idle -> Log.d(tag, "onCreate")
                is UiResult.Success -> Log.d(tag, "onCreate: ${result.data}")
                is UiResult.NoInternetError -> {
                    moreSongsAdapter.notifyDataSetChanged()
                    binding.btnLike.setState(
                        if (currentlyPlayingSong.isLiked)
                            FavoriteButton.FavoriteState.Checked.INSTANCE
                        else
                            FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    )
                    showInternetErrorAlert { }

                    Log.d(tag, "onCreate: No Internet ${result.errorMessage}")
                }
            }
        }

        // Tracks the download-link request that requestDownload starts; every outcome other than
        // Idle brings the download button back.
        collectLatestLifeCycleFlow(this, downloadViewModel.downloadState) { state ->


            when (state) {
                is UiResult.Error -> {
                    binding.pbDownloading.hide()

                    binding.btnDownload.show()
                    showAlertSheetWithYesNo(
                        state.errorMessage,
                        getString(CommonR.string.txt_btn_ok),
                        ""
                    ) { }
                }

                is UiResult.Idle -> {
                    // Idle is treated as in progress: the spinner is shown and the button is made
                    // invisible, so the row keeps its layout.
                    binding.pbDownloading.show()
                    binding.btnDownload.visibility = View.INVISIBLE

                }

                is UiResult.NoInternetError -> {
                    binding.pbDownloading.hide()
                    binding.btnDownload.show()

                    // The alert's action retries by asking for the link again.
                    showInternetErrorAlert {
                        requestDownload()
                    }
                }

                is UiResult.Success -> {
                    binding.pbDownloading.hide()
                    binding.btnDownload.show()

                    // The resolved link goes to the downloader together with the song that is
                    // current when the result arrives.
                    downloadSong(downloadViewModel.resolveDownloadLink(state.data))
                }
            }
        }
    }

    /**
     * Anchors the snackbar above the record label and adds a leading icon with padding to the
     * snackbar's text view.
     */
    private fun showErrorSnackbar() {
        Snackbar.make(
            binding.tvRecordLabel,
            getString(CommonR.string.txt_playback_error),
            Snackbar.LENGTH_LONG
        ).apply {
            anchorView = binding.tvRecordLabel
            view.findViewById<TextView>(MaterialR.id.snackbar_text).apply {
                this.setCompoundDrawablesWithIntrinsicBounds(
                    CommonR.drawable.ic_snackbar, 0, 0, 0
                )
                this.compoundDrawablePadding =
                    this@MusicPlayerFragment.resources.getDimensionPixelOffset(
                        DimensR.dimen.snackbar_drawable_padding
                    )
            }
            show()
        }
    }

    /**
     * Only asks for a link; the result comes back through downloadState in setObservers.
     */
    internal fun requestDownload() {
        downloadViewModel.requestDownloadLink(
            currentlyPlayingSong.contentId,

        )
    }

    /**
     * Chooses like or unlike from content.isLiked at the moment it runs. The local lateinit lets
     * the lambda pass itself to the view model as its callback, so each later call of that
     * callback repeats the same decision for the same content.
     */
    internal fun triggerLikeOrUnlikeSongApi(content: Content) {
        lateinit var action: () -> Unit
        action = {
            if (content.isLiked) {

                likeViewModel.unlikeSong(
                    content
                ) { action() }
            } else {

                likeViewModel.likeSong(
                    content
                ) { action() }

            }
        }
        action()
    }

    /**
     * Any state id other than collapsed counts as expanded.
     */
    fun isPlayerExpanded(): Boolean {
        return binding.motionLayout.currentState != R.id.collapsed
    }

    /**
     * Waits until the fragment is resumed, then animates to the start state, the same transition
     * the collapse button uses.
     */
    fun minimizePlayer() {
        doWhenResumed {
            binding.motionLayout.transitionToStart()
        }
    }

    /**
     * Collects every service flow into the views. Each collector runs with the fragment as its
     * lifecycle owner.
     */
    private fun setServiceObservers() {

        collectLatestLifeCycleFlow(this, musicPlayerService.playlistFlow) { playList ->

            songsList = playList
            // Both adapters show the same playlist, so a page position is also the index that
            // skipToIndex expects.
            playingSongsAdapter.submitList(playList)
            moreSongsAdapter.submitList(playList)
        }
        collectLatestLifeCycleFlow(this, musicPlayerService.currentContentFlow) { playing ->


            currentlyPlayingSong = playing

            // Only the first song can expand the player, and only when its type is neither RADIO
            // nor STREAM_URL_AUDIO (case-insensitive). Once the expand completes and the fragment
            // is resumed, the pager jumps without animation to the song and only then starts
            // listening for pages, so this jump never causes a skip.
            if (isFirstTime) {
                if (!currentlyPlayingSong.type.equals("RADIO", true))
                    if (!currentlyPlayingSong.type.equals("STREAM_URL_AUDIO", true))
                        binding.motionLayout.transitionToEnd {
                            doWhenResumed {
                                binding.vpPlayingSongs.setCurrentItem(
                                    songsList.indexOf(songsList.firstOrNull { it.contentId == currentlyPlayingSong.contentId }),
                                    false
                                )
                                binding.vpPlayingSongs.registerOnPageChangeCallback(pageChangeCallback)
                            }
                        }
                // Cleared for every type, so later songs never expand the player or register the
                // page callback again.
                isFirstTime = false
            }


            // Set before setData so that pageChangeCallback ignores the pager move that setData
            // makes.
            dataReady = true
            setData()
            // Swiping the player is only allowed for regular tracks
            binding.motionLayout.getTransition(R.id.player_transition).setEnabled(
                !currentlyPlayingSong.type.equals("RADIO", true) &&
                        !currentlyPlayingSong.type.equals("STREAM_URL_AUDIO", true)
            )
        }
        // Duration
        collectLatestLifeCycleFlow(this, musicPlayerService.durationFlow) { songDuration ->
            binding.timeBar.setDuration(songDuration)

            // Uses the same split as the scrub label: 245,000 ms is 0 hours, 4 minutes and 245 -
            // 240 = 5 seconds, shown as 04:05.
            val durationInHours = TimeUnit.MILLISECONDS.toHours(songDuration)
            val durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(songDuration) -
                    TimeUnit.HOURS.toMinutes(durationInHours)
            val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(songDuration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(songDuration))
            binding.tvDuration.text = if (durationInHours > 0) String.format(
                "%d:%02d:%02d", durationInHours,
                durationInMinutes,
                durationInSeconds
            ) else String.format(
                "%02d:%02d",
                durationInMinutes,
                durationInSeconds
            )
        }
        // The emitted value is ignored; every emission shows the playback error snackbar.
        collectLatestLifeCycleFlow(this, musicPlayerService.skipBlockedFlow) { skipBlocked ->


            showErrorSnackbar()
        }
        // Each service message is shown in the shared alert sheet with an OK label and an empty
        // second label.
        collectLatestLifeCycleFlow(this, musicPlayerService.messageFlow) { message ->

            showAlertSheetWithYesNo(message, getString(CommonR.string.txt_btn_ok), "") { }
        }

        collectLatestLifeCycleFlow(this, musicPlayerService.positionFlow) { position ->

            if (!userSeeking) {
                binding.timeBar.setPosition(position)

                val durationInHours = TimeUnit.MILLISECONDS.toHours(position)
                val durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(position) -
                        TimeUnit.HOURS.toMinutes(durationInHours)
                val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(position) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position))
                binding.tvCurrentPosition.text = if (durationInHours > 0) String.format(
                    "%d:%02d:%02d", durationInHours,
                    durationInMinutes,
                    durationInSeconds
                ) else String.format(
                    "%02d:%02d",
                    durationInMinutes,
                    durationInSeconds
                )
            }
        }

        collectLatestLifeCycleFlow(this, musicPlayerService.playingFlow) { isPlaying ->
            val playPauseIcon = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            binding.btnPlayPause.setIconResource(playPauseIcon)
            binding.btnMinimizedPlayPause.setIconResource(playPauseIcon)
        }
        // While loading, both play/pause buttons are made invisible so they keep their space, and
        // the two spinners take their place.
        collectLatestLifeCycleFlow(this, musicPlayerService.loadingFlow) { isLoading ->
            if (isLoading) {
                binding.btnPlayPause.visibility = View.INVISIBLE
                binding.btnMinimizedPlayPause.visibility = View.INVISIBLE
                binding.pbLoadingTrack.show()
                binding.pbLoadingTrackMinimized.show()
            } else {
                binding.pbLoadingTrack.hide()
                binding.pbLoadingTrackMinimized.hide()
                binding.btnPlayPause.show()
                binding.btnMinimizedPlayPause.show()

            }
        }
        // The shuffle and repeat toggles only reflect the service's state; clicks ask the service
        // to toggle, and the new value arrives here.
        collectLatestLifeCycleFlow(this, musicPlayerService.shuffleFlow) { value ->
            binding.btnShuffle.isChecked = value
        }
        collectLatestLifeCycleFlow(this, musicPlayerService.repeatFlow) { value ->
            binding.btnRepeat.isChecked = value
        }

    }

    /**
     * The sheet gets navigateToArtist for artist links and a gate that runs its action through
     * this fragment's subscription check. It is shown in the parent fragment manager, tagged with
     * the sheet's class name.
     */
    internal fun showContentOptionsBottomSheet(content: Content) {
        ContentOptionsBottomSheetFragment.create(content, ::navigateToArtist) { isPlayable, onAllowed ->
            this.performActionBasedOnSubscription(isPlayable, onAllowed)
        }
            .show(parentFragmentManager, ContentOptionsBottomSheetFragment::class.java.name)
    }

    /**
     * Casts the host context to both callback interfaces; if either cast fails, a
     * ClassCastException is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks

        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }

    }

    /**
     * Stops the service at once, while hiding the view, notifying the activity and removing the
     * fragment wait until it is resumed. It also runs from onViewCreated when binding fails, which
     * is why both isInitialized checks are needed.
     */
    fun closePlayer() {
        if (::musicPlayerService.isInitialized) musicPlayerService.stopService()
        doWhenResumed {

            binding.root.hide()
            if (::musicPlayerCallbacks.isInitialized) musicPlayerCallbacks.closeMusicPlayer()
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    /**
     * Runs 500 ms after a page selection in the view's scope, so any newer selection or the view's
     * destruction can cancel it first.
     */
    private fun changePlayingSong(position: Int) {
        changeSongJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(500)


            Log.d(tag, "changePlayingSong: $position")
            musicPlayerService.skipToIndex(position)
        }
    }

    /**
     * Hands the resolved link and the current song to the injected downloader.
     */
    private fun downloadSong(link: String) {
        downloader.startDownload(
            link,currentlyPlayingSong

        )
    }

    companion object
}
