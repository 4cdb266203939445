/*
 * Shows the user's liked songs in a recycler list and turns each UiResult from LikedSongsViewModel
 * into a progress bar, a list or an error alert. SongsAdapter sends each row action back here:
 * play audio or video through host callbacks, unlike a song through LikeOrUnlikeSongViewModel, or
 * open a content options sheet that can navigate to artist details. A successful unlike reloads
 * the whole list. onAttach must bind both host callbacks before any playback is triggered.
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
import app.mymusic.di.HiltLikedSongsFragmentBase
import app.mymusic.di.TabNavigationFactory
import app.navigation2.ArtistDetailsFragmentArgs
import app.ui.binding6.ToolbarRecyclerBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.adapters.SongsAdapter
import com.dornenix.presentaion_mymusic.viewmodels.LikedSongsViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class LikedSongsFragment :HiltLikedSongsFragmentBase<ToolbarRecyclerBinding>(){
    val logTag = LikedSongsFragment::class.java.name

    private val songsViewModel: LikedSongsViewModel by viewModels()

    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private val likeOrUnlikeViewModel by viewModels<LikeOrUnlikeSongViewModel>()

    /**
     * The adapter is built once per fragment instance and wired to this fragment's handlers
     * through method references, so every row action ends up in one of the methods below.
     */
    private val songsAdapter = SongsAdapter(
        ::startMusicPlayer,
        ::startVideoPlayer,
        ::triggerLikeOrUnlikeSongApi,
        ::showContentOptionsBottomSheet
    )

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ToolbarRecyclerBinding {
        return ToolbarRecyclerBinding.inflate(
            layoutInflater
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only when the base class's viewInflatedFlag is set, while the
        // observers and the load run on every call.
        if (viewInflatedFlag) {
            setAdapter()
        }
        setObservers()
        loadLikedSongs()
    }

    private fun navigateToArtistDetails(artistId: Long) {
        navigateSafely(
            findNavController(),
            TabNavigationFactory.Companion.tabRoute().apply {
                arguments.putAll(
                    ArtistDetailsFragmentArgs(artistId).toBundle()
                )
            })
    }

    private fun setAdapter() {
        binding.recyclerView.adapter = songsAdapter
    }

    private fun setObservers() {

        collectLatestLifeCycleFlow(this, songsViewModel.likedSongs) {
            when (it) {
                is UiResult.Error -> {
                    // Only error code "05" clears the list; other errors leave the last loaded
                    // songs on screen under the alert.
                    if (it.errorCode == "05") {
                        songsAdapter.submitList(null)
                    }
                    showErrorAlert(it.errorMessage)
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                    binding.progressBar.hide()
                }

                UiResult.Idle -> {
                    binding.progressBar.show()
                }

                is UiResult.Success -> {
                    songsAdapter.submitList(it.data)
                    binding.progressBar.hide()
                }

                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    // Retrying from the alert simply reloads the liked songs.
                    showInternetErrorAlert { loadLikedSongs() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(this, likeOrUnlikeViewModel.unlikeResultsFlow) {
            when (it) {
                is UiResult.Error -> {
                    // A failed unlike changes no data, so every row is rebound from the adapter's
                    // unchanged list.
                    songsAdapter.notifyDataSetChanged()
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }

                UiResult.Idle -> {
                    Log.d(logTag, "onCreate: ")
                }

                is UiResult.Success -> {
                    // After an unlike succeeds, the list is fetched again rather than edited
                    // locally, so the removed song disappears on the next Success.
                    loadLikedSongs()
                    Log.d(logTag, "onCreate: ${it.data}")
                }

                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    // retry is the self-referencing action built in triggerLikeOrUnlikeSongApi;
                    // when it is null, the alert's retry does nothing.
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }
    }

    private fun showContentOptionsBottomSheet(content: Content) {
        // The sheet receives two callbacks: artist navigation and a download confirmation that
        // goes through the same subscription check as playback.
        ContentOptionsBottomSheetFragment.create(
            content,
            this::navigateToArtistDetails,
            onDownloadConfirm = this::performActionBasedOnSubscription
        ).show(
            parentFragmentManager,
            ContentOptionsBottomSheetFragment::class.java.name
        )
    }

    private fun startMusicPlayer(song: Content) {
        // The free flag (isFree equal to 1) and the playback block go to
        // performActionBasedOnSubscription; the adapter's whole current list is passed as the play
        // queue.
        performActionBasedOnSubscription(song.isFree == 1) {
            musicPlayerCallbacks.playMusic(song.contentId, songsAdapter.currentList)
        }
    }

    private fun startVideoPlayer(song: Content) {
        performActionBasedOnSubscription(song.isFree == 1) {
            videoPlayerCallbacks.playVideo(song, songsAdapter.currentList)
        }
    }

    private fun triggerLikeOrUnlikeSongApi(song: Content) {
        // The action hands itself to the view model so the request can be repeated.
        lateinit var action: () -> Unit
        // The lateinit declaration lets the lambda refer to itself. It must be assigned before the
        // call below.
        action = {
            likeOrUnlikeViewModel.unlikeSong(song, action)
        }
        action()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement both interfaces. If either cast fails, a
            // ClassCastException is rethrown with the context in its message.
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.getName())
        }
    }

    private fun loadLikedSongs() {
        // Results come back through the likedSongs flow collected in setObservers, not as a return
        // value.
        songsViewModel.loadLikedSongs()
    }
}
