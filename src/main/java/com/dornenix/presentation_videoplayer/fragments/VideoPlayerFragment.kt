package com.dornenix.presentation_videoplayer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.mapping.UiResult
import app.presentation.util.InternetUtils
import app.videoplayer.BaseHiltFragment
import app.videoplayer.VideoPlayerBinding
import callbacks.VideoPlayerCallbacks
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_videoplayer.viewmodel.VideoStreamViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The dashboard's video player: plays the given video and sits minimized above the bottom
 * navigation until tapped.
 */
@AndroidEntryPoint
class VideoPlayerFragment : BaseHiltFragment<VideoPlayerBinding>() {
    @Inject
    lateinit var internetUtils: InternetUtils

    private val videoStreamViewModel: VideoStreamViewModel by viewModels()

    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private var player: ExoPlayer? = null
    private lateinit var currentSong: Content
    private var songList: List<Content> = emptyList()
    private var minimized = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        VideoPlayerBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        videoPlayerCallbacks = context as VideoPlayerCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            exoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) playNext()
                }
            })
            binding.videoPlayerView.player = exoPlayer
        }
        binding.closeButton.setOnClickListener { closePlayer() }
        binding.root.setOnClickListener { if (minimized) expandPlayer() }

        collectLatestLifeCycleFlow(videoStreamViewModel.streamState) { result ->
            if (result is UiResult.Success) {
                val link = result.data.videoQualities.autoQualityLink ?: return@collectLatestLifeCycleFlow
                player?.apply {
                    setMediaItem(MediaItem.fromUri(videoStreamViewModel.appendIpToUrl(link)))
                    playWhenReady = true
                    prepare()
                }
            }
        }

        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        play(
            arguments.getParcelable("currentSong")!!,
            arguments.getParcelableArrayList<Content>("songList") ?: emptyList()
        )
    }

    fun play(content: Content, songList: List<Content>) {
        currentSong = content
        this.songList = songList
        expandPlayer()
        videoStreamViewModel.getVideoStream(content.contentId, content.type)
    }

    private fun playNext() {
        val index = songList.indexOfFirst { it.contentId == currentSong.contentId }
        if (index in 0 until songList.size - 1) play(songList[index + 1], songList)
    }

    fun isPlayerMinimized() = minimized

    fun minimizePlayer() {
        minimized = true
        if (view == null) return
        binding.videoPlayerView.useController = false
        binding.root.layoutParams = binding.root.layoutParams.apply {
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
        player?.release()
        player = null
        parentFragmentManager.beginTransaction().remove(this).commit()
        videoPlayerCallbacks.closeVideoPlayer()
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }
}
