/*
 * Hosts the home music tab: a swipe-to-refresh list of categories driven by HomeContentViewModel.
 * onAttach takes the player callbacks from the host context. onViewCreated builds the adapter from
 * those callbacks, starts collecting homeContent and requests the playlist. Each UiResult then
 * updates the spinner, the progress indicator, error alerts or the list. A pull-to-refresh or a
 * retry from the no-internet alert repeats the request with forceRefresh set.
 */
package com.dornenix.presentaion_home.fragments.viewpagerfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.core.mapping.UiResult

import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentaion_home.adapters.musicandvideo.CategoriesAdapter
import com.dornenix.presentaion_home.viewmodels.HomeContentViewModel

import app.ui.binding3.LoadableListBinding

import sydatix.HiltMusicBaseFragment

import resources.StringRes

import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class MusicFragment : HiltMusicBaseFragment<LoadableListBinding>() {
    private lateinit var categoriesAdapter: CategoriesAdapter
    private val viewModel: HomeContentViewModel by viewModels()
    private val tag = MusicFragment::class.java.simpleName

    private lateinit var playerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    /**
     * forceRefresh is true for pull-to-refresh and retry, and false for the first load.
     */
    private fun loadContent(forceRefresh: Boolean) {
        viewModel.getUserPlaylist(forceRefresh)
    }

    private fun setupRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        loadContent(true)
    }

    /**
     * Needs onAttach to have run first, because both callbacks are lateinit and are read here.
     */
    private fun setupAdapters() {
        categoriesAdapter = CategoriesAdapter(
            playerCallbacks,
            videoPlayerCallbacks,
            this::performActionBasedOnSubscription,
            analyticsLogger
        )
        binding.recyclerView.adapter = categoriesAdapter
    }

    private fun setupObservers() {
        collectLatestLifeCycleFlow(this, viewModel.homeContent) {
            // Any result other than Idle ends a pull-to-refresh spinner, so the spinner stops
            // whether the load succeeded or failed.
            if (it !is UiResult.Idle) {
                binding.swipeRefresh.isRefreshing = false
            }
            when (it) {
                is UiResult.Error -> {
                    binding.progressIndicator.hide()
                    // The error text from the view model is shown with a general hint on a new
                    // line.
                    showErrorAlert(it.errorMessage + "\n${getString(StringRes.errorHint)}")
                    "onCreate: ${it.errorMessage}"
                }

                UiResult.Idle -> {
                    binding.progressIndicator.show()
                }

                is UiResult.Success -> {
                    binding.progressIndicator.hide()
                    "setObservers: Success ${it.data}"
                    // The Success branch needs categoriesAdapter to be initialised, since it is
                    // lateinit. The adapter is only built when viewInflatedFlag is set.
                    categoriesAdapter.submitList(it.data)
                    // Pairs with preHomeLoadEvent in onViewCreated, so it marks the end of the
                    // load the analytics logger started timing.
                    analyticsLogger.postHomeLoadEvent()
                }

                is UiResult.NoInternetError -> {
                    binding.progressIndicator.hide()
                    showInternetErrorAlert {
                        loadContent(true)
                    }
                    "onCreate: No Internet ${it.errorMessage}"
                }
                else -> {}
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadableListBinding {
        return LoadableListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.preHomeLoadEvent()
        analyticsLogger.screenViewEvent("Home")
        // After hide(), the indicator becomes GONE rather than INVISIBLE, so it takes no space in
        // the layout.
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)
        if (viewInflatedFlag) {
            setupAdapters()
        }
        // Observers are registered on every view creation, even when the adapter and load are
        // skipped.
        setupObservers()
        if (viewInflatedFlag) {
            loadContent(false)
        }
        setupRefreshListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement both callback interfaces. A failed cast is rethrown with the
            // host's name in the message.
            playerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name)
        }
    }


}
