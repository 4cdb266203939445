/*
 * Shows the user's followed albums in a list with a progress bar and opens album details when an
 * item is tapped. onViewCreated sets up the adapter, starts collecting the view model's albums
 * flow, then asks the view model to load. Each UiResult state toggles the progress bar and either
 * fills the list or shows an alert. The collector submits lists to followedAlbumsAdapter, so
 * setAdapters must have run before any result arrives.
 */
package com.dornenix.presentaion_mymusic.fragments.viewpagerfragments

import adapter2.AlbumListAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.injection.FollowedAlbumsFragmentBase
import app.core.mapping.UiResult
import app.mymusic.di.MyMusicNavigationFactory
import app.navigation2.AlbumDetailsFragmentArgs
import app.ui.binding6.ListProgressBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.presentaion_mymusic.viewmodels.FollowedAlbumsViewModel

class FollowedAlbumsFragment : FollowedAlbumsFragmentBase<ListProgressBinding>() {
    private val viewModel: FollowedAlbumsViewModel by viewModels()
    private lateinit var followedAlbumsAdapter: AlbumListAdapter
    private val tag : String = FollowedAlbumsFragment::class.java.simpleName

    private fun setAdapters() {
        // The tap handler merges the AlbumDetailsFragmentArgs bundle (content id plus the whole
        // item) into the albums route's arguments before navigating.
        followedAlbumsAdapter = AlbumListAdapter { content ->
            val action = MyMusicNavigationFactory.Companion.albumsRoute().apply{
                arguments.putAll(AlbumDetailsFragmentArgs(content.contentId, content).toBundle())
            }
            findNavController().navigateSafely(action)
        }
        binding.recyclerView.adapter = followedAlbumsAdapter
    }

    private fun setObservers() {
        collectLatestLifeCycleFlow(viewModel.albums) {
            when (it) {
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    // Only error code "05" clears the list; other errors keep the previously shown
                    // albums behind the alert.
                    if (it.errorCode == "05"){
                        followedAlbumsAdapter.submitList(null)
                    }
                    showErrorAlert(it.errorMessage)
                    Log.d(tag, "onCreate: ${it.errorMessage}")
                }

                // Idle is treated as the loading state, so the bar is shown until another state
                // arrives.
                UiResult.Idle -> {
                    binding.progressBar.show()
                    Log.d(tag, "onCreate: loading")
                }

                is UiResult.Success -> {
                    binding.progressBar.hide()
                    followedAlbumsAdapter.submitList(it.data)
                    Log.d(tag, "onCreate: ${it.data}")
                }

                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    // Retrying calls loadAlbums again, and the new result reaches this same
                    // collector.
                    showInternetErrorAlert { loadAlbums() }
                    Log.d(tag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }
    }

    private fun loadAlbums() {
        viewModel.loadFollowedAlbums()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built only when viewInflatedFlag is true, while the observers and loading
        // run on every call.
        if (viewInflatedFlag) {
            setAdapters()
        }
        setObservers()
        loadAlbums()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListProgressBinding =
        ListProgressBinding.inflate(layoutInflater)
}
