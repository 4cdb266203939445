/*
 * Shows the recently played songs in a list and lets the user play each one as music or video,
 * like or unlike it, or open an options sheet for it. On every view creation it starts collecting
 * three view-model flows and then asks for the list. The results of those flows drive the progress
 * bar, the error alerts and the adapter contents. Each row action comes back to this fragment
 * through the member references handed to the adapter. Playback is delegated to the hosting
 * activity and runs through performActionBasedOnSubscription, gated on the content's isFree flag.
 */
package com.dornenix.presentaion_mymusic.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.mapping.UiResult
import app.mymusic.di.HiltRecentlyPlayedFragmentBase
import app.mymusic.di.ScreenNavigationFactory
import app.navigation2.ArtistDetailsFragmentArgs
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import app.ui.binding6.ToolbarPagedBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.adapters.SongsAdapter
import com.dornenix.presentaion_mymusic.viewmodels.RecentlyPlayedViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentlyPlayedFragment : HiltRecentlyPlayedFragmentBase<ToolbarPagedBinding>() {

    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks
    private val tag = RecentlyPlayedFragment::class.java.name

    private val recentlyPlayedViewModel: RecentlyPlayedViewModel by viewModels()
    private val likeOrUnlikeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    /**
     * The adapter is built once per fragment instance rather than once per view, so its current
     * list outlives a recreated view. Its four callbacks are bound to this instance.
     */
    private val songsAdapter = SongsAdapter(
        ::startMusicPlayer,
        ::startVideoPlayer,
        ::triggerLikeOrUnlikeSongApi,
        ::showContentOptionsBottomSheet
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ToolbarPagedBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only when viewInflatedFlag is true, but the observers and the
        // load request run on every onViewCreated.
        if (viewInflatedFlag) {
            setupRecyclerView()
        }
        setObservers()
        // The load is requested after the collectors are registered, so its results reach the
        // handlers in setObservers.
        loadRecentlyPlayed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement both callback interfaces. A failed cast of either
            // one is rethrown with a message that names only MusicPlayerCallbacks.
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement " +
                        MusicPlayerCallbacks::class.java.name
            )
        }
    }

    private fun navigateToArtistDetails(id: Long) {
        val destinationAction = ScreenNavigationFactory.Companion.screenRoute()
        // The artist id is packed by ArtistDetailsFragmentArgs into a bundle and merged into the
        // arguments that screenRoute() already carries.
        destinationAction.arguments.putAll(ArtistDetailsFragmentArgs(id).toBundle())
        navigateSafely(findNavController(), destinationAction)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = songsAdapter
    }

    private fun setObservers() {
        collectLatestLifeCycleFlow(
            flow = recentlyPlayedViewModel.songsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    Log.i(tag, "onCreate: ${result.errorMessage}")
                    showErrorAlert(result.errorMessage)
                    binding.progressBar.hide()
                }
                // Idle is the only state that shows the spinner. Error, NoInternetError and
                // Success all hide it.
                UiResult.Idle -> {
                    binding.progressBar.show()
                }
                is UiResult.NoInternetError -> {
                    // Retrying from this alert reloads the whole recently played list.
                    showInternetErrorAlert {
                        loadRecentlyPlayed()
                    }
                    binding.progressBar.hide()
                    Log.i(tag, "onCreate: No Internet ${result.errorMessage}")
                }
                is UiResult.Success -> {
                    /** show data */
                    songsAdapter.submitList(result.data)
                    binding.progressBar.hide()
                }
            }
        }

        collectLatestLifeCycleFlow(
            flow = likeOrUnlikeSongViewModel.unlikeResultsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    // After a failed unlike, every row is rebound from the adapter's current list.
                    songsAdapter.notifyDataSetChanged()
                    Log.i(tag, "onCreate: ${result.errorMessage}")
                }
                UiResult.Idle -> {
                    Log.i(tag, "onCreate: ")
                }
                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert {
                        // The retry is the action closure built in triggerLikeOrUnlikeSongApi. If
                        // retry is null, the alert action does nothing.
                        result.retry?.invoke()
                    }
                    Log.i(tag, "onCreate: No Internet ${result.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.i(tag, "onCreate: ${result.data}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            flow = likeOrUnlikeSongViewModel.likeResultsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    songsAdapter.notifyDataSetChanged()
                    Log.i(tag, "onCreate: ${result.errorMessage}")
                }
                UiResult.Idle -> {
                    Log.i(tag, "onCreate: ")
                }
                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert {
                        result.retry?.invoke()
                    }
                    Log.i(tag, "onCreate: No Internet ${result.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.i(tag, "onCreate: ${result.data}")
                }
            }
        }
    }

    private fun showContentOptionsBottomSheet(content: Content) {
        // The same subscription gate used for playback is passed in as the download confirmation.
        ContentOptionsBottomSheetFragment.create(
            content, ::navigateToArtistDetails,
            onDownloadConfirm = ::performActionBasedOnSubscription
        ).show(
            childFragmentManager,
            ContentOptionsBottomSheetFragment::class.java.name
        )
    }

    /** play a song from the recently played list */
    private fun startMusicPlayer(content: Content) {
        // Only an isFree value of 1 counts as free; 0 or any other value passes false. The player
        // gets the adapter's whole current list together with the chosen song's id.
        performActionBasedOnSubscription(content.isFree == 1) {
            musicPlayerCallbacks.playMusic(
                songId = content.contentId,
                songList = songsAdapter.currentList
            )
        }
    }

    /** play video from the recently played list */
    private fun startVideoPlayer(content: Content) {
        performActionBasedOnSubscription(content.isFree == 1) {
            // Unlike the music path, the video player receives the full Content object instead of
            // just its id.
            videoPlayerCallbacks.playVideo(
                song = content,
                songList = songsAdapter.currentList
            )
        }
    }

    private fun triggerLikeOrUnlikeSongApi(content: Content) {
        // action is lateinit so that the lambda can pass itself as its own retry. Each retry
        // re-reads content.isLiked to choose between like and unlike.
        lateinit var action: (() -> Unit)
        action = {
            if (content.isLiked) {
                likeOrUnlikeSongViewModel.unlikeSong(content, retry = action)
            } else {
                likeOrUnlikeSongViewModel.likeSong(content, retry = action)
            }
        }
        action()
    }

    private fun loadRecentlyPlayed() {
        // Results arrive through songsFlow, not as a return value, so this call can be repeated
        // from the no-internet retry.
        recentlyPlayedViewModel.getRecentlyPlayedSongs()
    }
}
