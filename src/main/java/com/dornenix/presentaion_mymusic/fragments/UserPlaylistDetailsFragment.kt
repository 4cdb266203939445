/*
 * Shows the songs of one user playlist that arrives through navigation arguments, under a header
 * built from the playlist's title, image and artist names. On view creation it reads the playlist,
 * binds the header and shuffle button, attaches the adapter when the base class reports a fresh
 * inflation, starts collecting four view-model flows, and only then requests the playlist content.
 * Row actions from the adapter go to the host activity's music or video player callbacks, to like
 * or unlike calls, or to an options sheet that can remove the song from this playlist. Each
 * request is wrapped in a block that passes itself along as its retry action, so a no-internet
 * result can replay the same call.
 */
package com.dornenix.presentaion_mymusic.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.mapping.UiResult
import resources.DimenRes
import resources.StringRes
import app.mymusic.di.HiltUserPlaylistDetailsFragmentBase
import app.mymusic.di.PlaylistNavigationDirections
import app.mymusic.di.UserPlaylistDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import app.ui.binding6.ImagesListBinding
import com.google.android.material.snackbar.Snackbar
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.adapters.SongsAdapter
import com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class UserPlaylistDetailsFragment : HiltUserPlaylistDetailsFragmentBase<ImagesListBinding>() {
    private val tag = UserPlaylistDetailsFragment::class.java.simpleName

    private val likeOrUnlikeSongViewModel by viewModels<LikeOrUnlikeSongViewModel>()

    private val navArgs by navArgs<UserPlaylistDetailsFragmentArgs>()

    private val userPlaylistsViewModel by viewModels<UserPlaylistsViewModel>()

    /**
     * Built once per fragment instance rather than per view, with lambdas for play music, play
     * video, toggle like and open options, in that order.
     */
    private val songsAdapter = SongsAdapter(
        { startMusicPlayer(it) },
        { startVideoPlayer(it) },
        { triggerLikeOrUnlikeSongApi(it) },
        { showContentOptionsBottomSheet(it) }
    )

    /**
     * Assigned in loadPlaylist; bindPlaylistHeader and every request read it, so loadPlaylist must
     * run first or the lateinit access throws.
     */
    private lateinit var playlist: Content
    /**
     * Both player callbacks are taken from the host context in onAttach, before any row can be
     * tapped.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImagesListBinding =
        ImagesListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the header needs playlist, and the flows are collected before the
        // first request so its Idle and result states are seen.
        loadPlaylist()
        bindPlaylistHeader()
        bindClickListeners()
        // Flows and the content request run on every onViewCreated; only the adapter hookup
        // depends on the base class's inflation flag.
        if (viewInflatedFlag) {
            setupRecyclerView()
        }
        observeViewModels()

        triggerPlaylistContentApi()
    }

    private fun loadPlaylist() {
        playlist = navArgs.playlist
    }

    private fun navigateToArtistDetails(artistId: Long) {
        PlaylistNavigationDirections.Companion.toPlaylistsAction().apply {
            // The artist id is copied into the action's own arguments bundle so the destination
            // can read it as ArtistDetailsFragmentArgs.
            arguments.putAll(ArtistDetailsFragmentArgs(artistId).toBundle())
            navigateSafely(findNavController(), this)
        }
    }

    private fun bindClickListeners() {
        binding.imageView2.setOnClickListener {
            onPlaylistButtonClick(it)
        }
    }

    // Shuffles the songs currently shown
    private fun onPlaylistButtonClick(view: View) {
        // Reorders only the adapter's copy; the next successful content load submits the server
        // list again and undoes the shuffle.
        songsAdapter.currentList.shuffled().also {
            songsAdapter.submitList(it)
        }
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        adapter = songsAdapter
    }

    private fun bindPlaylistHeader() {
        // A null title throws here, so the playlist argument must carry one.
        val title = playlist.title!!

        binding.toolbar.title = title
        //load image
        binding.imageView1.loadUrlImage(playlist.imagePathSquare, placeHolder = DimenRes.placeholder_image)

        // listOfNotNull drops a missing artistsName, so "A" gives "A <suffix>" and null gives just
        // the suffix.
        binding.titleView.text = listOfNotNull(playlist.artistsName, getString(StringRes.txt_playlist_header_suffix)).joinToString(" ")
    }

    private fun observeViewModels() {
        //init list
        collectLatestLifeCycleFlow(userPlaylistsViewModel.contentEvents) { uiResult ->
            when (uiResult) {
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    // Only error code "05" empties the list; any other error keeps the songs
                    // already shown, and every error still shows the alert.
                    if (uiResult.errorCode == "05")
                        songsAdapter.submitList(null)
                    showErrorAlert(uiResult.errorMessage)
                }

                UiResult.Idle -> {
                    binding.progressBar.show()
                }

                is UiResult.Success -> {
                    songsAdapter.submitList(uiResult.data)
                    binding.progressBar.hide()
                }

                is UiResult.NoInternetError -> {
                    // If the result carries no retry, the alert's action does nothing.
                    showInternetErrorAlert { uiResult.retry?.invoke() }
                    binding.progressBar.hide()
                }
            }
        }

        collectLatestLifeCycleFlow(likeOrUnlikeSongViewModel.unlikeResultsFlow) {
            when (it) {
                is UiResult.Error -> {
                    // Like and unlike failures rebind every row; Idle and Success leave the list
                    // as it is.
                    songsAdapter.notifyDataSetChanged()
                }

                UiResult.Idle -> {
                }

                is UiResult.Success -> {
                }

                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert { it.retry?.invoke() }
                }
            }
        }

        collectLatestLifeCycleFlow(likeOrUnlikeSongViewModel.likeResultsFlow) {
            when (it) {
                is UiResult.Error -> {
                    songsAdapter.notifyDataSetChanged()
                }

                UiResult.Idle -> {
                }

                is UiResult.Success -> {
                }

                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert { it.retry?.invoke() }
                }
            }
        }

        collectLatestLifeCycleFlow(userPlaylistsViewModel.deleteFromPlaylistEvents) { uiResult ->
            when (uiResult) {
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(uiResult.errorMessage, getString(StringRes.txt_btn_ok), "") { }
                    binding.progressBar.hide()
                }

                UiResult.Idle -> {
                    binding.progressBar.show()
                }

                is UiResult.Success -> {
                    binding.progressBar.hide()
                    // The size is read before any reload: with one song left, removing it closes
                    // the screen; with two or more, the list is fetched again.
                    if (songsAdapter.currentList.size == 1) {
                        findNavController().popBackStack()
                    } else {
                        triggerPlaylistContentApi()
                    }
                    // The confirmation is shown in both branches, including right after
                    // popBackStack.
                    Snackbar.make(
                        binding.root,
                        getString(StringRes.txt_removed_from_playlist),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }

                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { uiResult.retry?.invoke() }
                    binding.progressBar.hide()
                }
            }
        }
    }

    private fun showContentOptionsBottomSheet(content: Content) {
        // isAlreadyAdded is true because every row here is already in the playlist, and its remove
        // action deletes from this playlist rather than the library.
        ContentOptionsBottomSheetFragment.create(
            song = content,
            navigateToArtistDetail = { artistId ->
                navigateToArtistDetails(artistId)
            },
            isAlreadyAdded = true,
            onRemoveFromLibrary = { contentId ->
                triggerRemoveFromPlaylistApi(contentId)
            },
            onDownloadConfirm = ::performActionBasedOnSubscription
        ).show(childFragmentManager, ContentOptionsBottomSheetFragment::class.java.name)
    }

    private fun startMusicPlayer(content: Content) {
        // The content's isFree flag (1 means free) decides the subscription path; the whole
        // displayed list, in its current and possibly shuffled order, is passed as the queue.
        performActionBasedOnSubscription(content.isFree == 1) {
            musicPlayerCallbacks.playMusic(
                content.contentId,
                songsAdapter.currentList
            )
        }
    }

    private fun startVideoPlayer(content: Content) {
        performActionBasedOnSubscription(content.isFree == 1) {
            videoPlayerCallbacks.playVideo(
                content,
                songsAdapter.currentList
            )
        }
    }

    private fun triggerLikeOrUnlikeSongApi(song: Content) {
        // Declaring the lambda before assigning it lets it pass itself as the retry; a retry reads
        // song.isLiked again, so it picks like or unlike from the state at that time.
        lateinit var block: () -> Unit
        block = {
            if (song.isLiked) likeOrUnlikeSongViewModel.unlikeSong(song, block)
            else likeOrUnlikeSongViewModel.likeSong(song, block)
        }
        block()
    }

    private fun triggerPlaylistContentApi() {
        lateinit var block: () -> Unit
        // The playlist's contentId is read when the block runs, so a retry reloads the same
        // playlist.
        block = {
            userPlaylistsViewModel.getUserPlaylistContent(playlist.contentId, block)
        }
        block()
    }

    private fun triggerRemoveFromPlaylistApi(contentId: Long) {
        lateinit var block: () -> Unit
        block = {
            userPlaylistsViewModel.deleteFromPlaylist(contentId, playlist.contentId, block)
        }
        block()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement both player interfaces; if either cast fails, attach
        // fails with a ClassCastException.
        try {
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }
}
