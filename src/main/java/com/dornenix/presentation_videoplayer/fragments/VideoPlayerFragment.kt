/*
 * Plays video in a fragment whose VideoPlayerHandler, a view model built by a local factory, owns
 * an ExoPlayer and a CastPlayer and outlives re-creation of the view. The first creation of the
 * handler starts the content from the fragment arguments; later content comes through play. The
 * view follows castAvailableFlow to show either the cast or the local player. minimizePlayer and
 * expandPlayer change its height and controls, and closePlayer pauses playback, removes the
 * fragment and tells the host activity.
 */
package com.dornenix.presentation_videoplayer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.player.viewmodel.VideoQualityViewModel
import app.presentation.util.InternetUtils
import app.videoplayer.BaseHiltFragment
import app.videoplayer.VideoPlayerBinding
import callbacks.VideoPlayerCallbacks
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel
import com.dornenix.presentation_videoplayer.viewmodel.VideoPlayerHandler
import com.dornenix.presentation_videoplayer.viewmodel.VideoStreamViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.garnezo.music.CastApplication

/**
 * The dashboard's video player: shows what VideoPlayerHandler plays and sits minimized above the
 * bottom navigation until tapped.
 */
@AndroidEntryPoint
class VideoPlayerFragment : BaseHiltFragment<VideoPlayerBinding>() {
    @Inject
    lateinit var internetUtils: InternetUtils

    private val videoStreamViewModel: VideoStreamViewModel by viewModels()
    private val userDetailsViewModel: UserDetailsViewModel by viewModels()
    private val videoQualityViewModel: VideoQualityViewModel by viewModels()

    // Cleared with the fragment, which releases its players.
    private val videoPlayerHandler: VideoPlayerHandler by viewModels {
        // The initializer runs only when the fragment's view model store has no handler yet, so
        // after a configuration change the kept handler is reused and newHandler stays false.
        viewModelFactory {
            initializer {
                newHandler = true
                // Needs the application to be a CastApplication, or this cast throws.
                val castContext = (requireContext().applicationContext as CastApplication).provideCastContext()
                VideoPlayerHandler(ExoPlayer.Builder(requireContext()).build(), videoStreamViewModel, userDetailsViewModel,
                    videoQualityViewModel, internetUtils, CastPlayer(castContext), castContext)
            }
        }
    }

    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private var minimized = false

    // Set when the handler is created, so the arguments start playback only once.
    private var newHandler = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        VideoPlayerBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement VideoPlayerCallbacks; closePlayer reports through it.
        videoPlayerCallbacks = context as VideoPlayerCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts on the local player; the castAvailableFlow collector below switches it.
        binding.videoPlayerView.player = videoPlayerHandler.exoPlayer
        binding.closeButton.setOnClickListener { closePlayer() }
        binding.root.setOnClickListener { if (minimized) expandPlayer() }

        // The view shows whichever player the handler plays on.
        collectLatestLifeCycleFlow(videoPlayerHandler.castAvailableFlow) { castAvailable ->
            binding.videoPlayerView.player = if (castAvailable) videoPlayerHandler.castPlayer else videoPlayerHandler.exoPlayer
        }

        if (newHandler) {
            newHandler = false
            // currentSong is required, and a missing one throws; a missing songList becomes an
            // empty list.
            val arguments = requireArguments()
            @Suppress("DEPRECATION")
            play(
                arguments.getParcelable("currentSong")!!,
                arguments.getParcelableArrayList<Content>("songList") ?: emptyList()
            )
        }
    }

    /**
     * Expands before handing over the playlist, so new content never starts in the minimized bar.
     */
    fun play(content: Content, songList: List<Content>) {
        expandPlayer()
        videoPlayerHandler.setNewPlaylist(content, songList)
    }

    fun isPlayerMinimized() = minimized

    fun minimizePlayer() {
        minimized = true
        // The flag is set even without a view, so isPlayerMinimized answers at once; only the
        // layout change needs a view.
        if (view == null) return
        binding.videoPlayerView.useController = false
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // The minimized height is the common player_height dimension; expandPlayer sets
            // MATCH_PARENT again.
            height = resources.getDimensionPixelSize(com.raltevia.presentation_common.R.dimen.player_height)
        }
    }

    private fun expandPlayer() {
        minimized = false
        if (view == null) return
        binding.videoPlayerView.useController = true
        binding.root.layoutParams = binding.root.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    fun closePlayer() {
        videoPlayerHandler.pausePlayback()
        parentFragmentManager.beginTransaction().remove(this).commit()
        videoPlayerCallbacks.closeVideoPlayer()
    }

    override fun onDestroyView() {
        // Detached before the view goes, since the handler and its players outlive the view.
        binding.videoPlayerView.player = null
        super.onDestroyView()
    }
}
