/*
 * Shows a paged list of an album's, playlist's or artist's songs, picking the source by matching
 * navArgs.contentOf against one of three fragment class names. onViewCreated sets up the toolbar,
 * adapter, observers and a scroll listener, then loadSongs asks the matching view model for songs,
 * and its observer sends the results into the SongsAdapter. Taps on rows go through a subscription
 * check to the host activity's player callbacks, like taps go to LikeOrUnlikeSongViewModel, and
 * option taps open a bottom sheet. The host context must implement both player callback
 * interfaces, or onAttach throws.
 */
package com.dornenix.presentation_album.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_album.adapters.SongsAdapter
import com.dornenix.presentation_album.viewmodel.AlbumDetailsViewModel
import com.dornenix.presentation_album.viewmodel.ArtistDetailsViewModel
import com.dornenix.presentation_album.viewmodel.PlayListDetailsViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import app.core.mapping.UiResult
import app.navigation2.AllTracksFragmentArgs
import navigation.AllTracksFragmentDirections
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.HiltAllTracksFragment
import app.ui.binding4.ToolbarListBinding
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class AllTracksFragment : HiltAllTracksFragment<ToolbarListBinding>() {
    private val likeOrUnlikeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val albumDetailsViewModel: AlbumDetailsViewModel by viewModels()
    private val navArgs: AllTracksFragmentArgs by navArgs()
    private val playlistDetailsViewModel: PlayListDetailsViewModel by viewModels()
    private val artistDetailsViewModel: ArtistDetailsViewModel by viewModels()

    /**
     * Built when the fragment is constructed, so the same adapter instance and its list are reused
     * if the view is recreated; the four function references are bound to this fragment.
     */
    private val songsAdapter =
        SongsAdapter(::onSongClickListener,
            ::onVideoClickListener,
            ::triggerLikeOrUnlikeSongApi,
            ::showContentOptionsBottomSheet
        )

    /**
     * Both are assigned in onAttach, so any tap that reaches the players before attach would hit
     * an uninitialized lateinit.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The adapter is attached only when the base class reports viewInflatedFlag; observers,
        // the scroll listener and loadSongs run either way.
        if (viewInflatedFlag) {
            setupRecyclerView()
        }
        setObservers()
        setupScrollListener()
        // Runs on every onViewCreated, and each branch of loadSongs passes a load-more or
        // pagination flag.
        loadSongs()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both casts share one try block, so a failure on either rethrows with a message that
            // names only MusicPlayerCallbacks.
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks

        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }


    private fun setupToolbar() {
        binding.toolbar.title = navArgs.title

    }

    private fun onSongClickListener(content: Content) {
        // isFree == 1 is passed as the free flag; when the action runs, the adapter's whole
        // current list is handed over along with the chosen id.
        performActionBasedOnSubscription(content.isFree == 1) {
            musicPlayerCallbacks.playMusic(content.contentId, songsAdapter.currentList)
        }
    }

    private fun onVideoClickListener(content: Content) {
        performActionBasedOnSubscription(content.isFree == 1) {
            videoPlayerCallbacks.playVideo(content, songsAdapter.currentList)
        }
    }

    private fun setObservers() {
        // Determine if we're showing album, playlist or artist songs
        when (navArgs.contentOf) {
            AlbumDetailsFragment::class.java.name -> setAlbumSongsObserver()
            PlayListDetailsFragment::class.java.name -> setPlaylistSongsObserver()
            ArtistDetailsFragment::class.java.name -> setArtistSongsObserver()
        }

        collectLatestLifeCycleFlow(this,likeOrUnlikeSongViewModel.likeResultsFlow) {
            when(it){
                UiResult.Idle ->{}
                is UiResult.Success ->{}
                is UiResult.Error -> {
                    // Only errorCode "-1" is handled: it starts the login flow and redraws every
                    // row so the rows reflect the adapter's data again; other like errors are
                    // ignored.
                    if(it.errorCode == "-1" ) {
                        performActionBasedOnLogin()
                        songsAdapter.notifyDataSetChanged()
                    }
                }
                is UiResult.NoInternetError ->{showInternetErrorAlert { it.retry?.invoke() }}
            }
        }

        // Unlike errors are ignored; only a missing connection shows an alert, whose retry runs
        // the lambda carried in the result.
        collectLatestLifeCycleFlow(this,likeOrUnlikeSongViewModel.unlikeResultsFlow) {
            when(it){
                UiResult.Idle ->{}
                is UiResult.Success ->{}
                is UiResult.Error ->{}
                is UiResult.NoInternetError ->{showInternetErrorAlert { it.retry?.invoke() }}
            }
        }
    }

    private fun setAlbumSongsObserver() {
        // Idle shows the spinner; each Success replaces the adapter's whole list with result.data
        // through submitList, so the rows shown are exactly what the last emission held.
        collectLatestLifeCycleFlow(this, albumDetailsViewModel.songs) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    songsAdapter.submitList(result.data)
                }
                is UiResult.NoInternetError -> {
                    // Retrying calls loadSongs, which again requests with the load-more flag set.
                    showInternetErrorAlert { loadSongs() }
                    binding.progressBar.hide()
                }
                is UiResult.Error -> binding.progressBar.hide()
            }
        }
    }

    private fun setPlaylistSongsObserver() {
        // Same handling as the album observer, fed by the playlist view model's state flow.
        collectLatestLifeCycleFlow(this, playlistDetailsViewModel.songsStateFlow) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()

                is UiResult.Success -> {
                    binding.progressBar.hide()
                    songsAdapter.submitList(result.data)
                }

                is UiResult.NoInternetError ->{
                    binding.progressBar.hide()
                    showInternetErrorAlert { loadSongs() }
                }

                is UiResult.Error -> binding.progressBar.hide()
            }
        }
    }

    private fun setArtistSongsObserver() {
        // Same handling as the album observer, fed by the artist view model.
        collectLatestLifeCycleFlow(this, artistDetailsViewModel.songs) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()

                is UiResult.Success -> {
                    binding.progressBar.hide()
                    songsAdapter.submitList(result.data)
                }

                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { loadSongs() }
                    binding.progressBar.hide()}

                is UiResult.Error -> binding.progressBar.hide()
            }
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, a fling to the end goes SETTLING then IDLE and triggers one loadSongs.
                // A list too short to scroll triggers a load on every idle transition.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadSongs()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = songsAdapter
    }

    private fun loadSongs() {
        when (navArgs.contentOf) {
            AlbumDetailsFragment::class.java.name -> albumDetailsViewModel.getAlbumSongs(navArgs.contentId, loadMore = true)
            // A categoryId of 0 is sent as null; the third argument is the load-more flag.
            PlayListDetailsFragment::class.java.name -> playlistDetailsViewModel.getPlaylistSongs(if(navArgs.categoryId == 0L) null else navArgs.categoryId, navArgs.contentId,true)
            ArtistDetailsFragment::class.java.name -> artistDetailsViewModel.getArtistSongs(navArgs.contentId, isPagination = true)
        }
    }

    private fun showContentOptionsBottomSheet(content: Content) {
        // The download callback forwards the sheet's subscription and trial flags to the base
        // class's performActionBasedOnSubscription; the class name serves as the fragment tag.
        ContentOptionsBottomSheetFragment.create(
            song = content,
            navigateToArtistDetail = { navigateToArtistDetails(it) },
            onDownloadConfirm = { isSubscribedUser, trial ->
                performActionBasedOnSubscription(isSubscribedUser, trial)
            }
        ).show(childFragmentManager, ContentOptionsBottomSheetFragment::class.java.name)
    }
    private fun navigateToArtistDetails(id: Long) {
        val direction =  AllTracksFragmentDirections.actionAllTracksFragmentToArtistDetailsFragment()
        // The artist id reaches the destination by merging
        // ArtistDetailsFragmentArgs(id).toBundle() into the direction's argument bundle.
        direction.arguments.putAll(ArtistDetailsFragmentArgs(id).toBundle())
        navigateSafely(findNavController(),direction)
    }

    private fun triggerLikeOrUnlikeSongApi(content: Content){
        // Declared lateinit so the lambda can pass itself as the retry action. For example, with
        // isLiked false, likeSong(content, apiCall) runs; a no-internet retry invokes apiCall
        // again, which re-reads content.isLiked before choosing like or unlike.
        lateinit var apiCall: () -> Unit
        apiCall = {
            if (content.isLiked) {
                likeOrUnlikeSongViewModel.unlikeSong(content, apiCall)
            } else {
                likeOrUnlikeSongViewModel.likeSong(content, apiCall)
            }
        }
        apiCall()
    }
}
