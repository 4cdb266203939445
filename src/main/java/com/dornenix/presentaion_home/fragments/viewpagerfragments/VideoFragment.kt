/*
 * Shows home content of the playlist type as a list of categories that can be pulled down to
 * refresh. Data flows from the fragment's own HomeContentViewModel, asked for content through
 * loadVideos, to setObservers, which maps each UiResult to the spinner, error alerts or the
 * adapter. onAttach must run before setAdapters, because the adapter is built with the host
 * activity's VideoPlayerCallbacks.
 */
package com.dornenix.presentaion_home.fragments.viewpagerfragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import sydatix.HiltVideoBaseFragment
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentaion_home.adapters.musicandvideo.CategoriesAdapter
import com.dornenix.presentaion_home.viewmodels.HomeContentViewModel
import contenttype.ContentType
import app.ui.binding3.LoadableListBinding
import resources.StringRes
import app.core.mapping.UiResult

class VideoFragment : HiltVideoBaseFragment<LoadableListBinding>() {
    private val tag = VideoFragment::class.java.name

    private val viewModel: HomeContentViewModel by viewModels()
    private lateinit var categoriesAdapter: CategoriesAdapter

    /**
     * isSwippedToRefresh is passed on unchanged; the first load sends false, while pull-to-refresh
     * and the no-internet retry send true.
     */
    private fun loadVideos(isSwippedToRefresh: Boolean) {
        viewModel.getHomeContent(isSwippedToRefresh, ContentType.Playlist)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener { loadVideos(true) }
    }

    /**
     * Both parameters are unused; the binding is inflated from the fragment's own layoutInflater.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LoadableListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A hidden indicator then takes no layout space.
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)

        // The adapter and the first load depend on viewInflatedFlag, while observers and the
        // refresh listener are set up on every onViewCreated.
        if (viewInflatedFlag) {
            setAdapters()
        }

        setObservers()

        if (viewInflatedFlag) {
            loadVideos(false)
        }

        setupSwipeRefresh()
    }

    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private fun setAdapters() {
        // The category list is left to the adapter's default
        categoriesAdapter = CategoriesAdapter(
            playlistListener = videoPlayerCallbacks,
            performActionBasedOnAuthority = this::performActionBasedOnSubscription,
            analyticsLogger = analyticsLogger,
        )

        binding.recyclerView.adapter = categoriesAdapter
    }

    private fun setObservers() {
        // Idle is treated as loading, and any other state ends the swipe spinner.
        collectLatestLifeCycleFlow(viewModel.homeContent) {
            if (it !is UiResult.Idle) {
                binding.swipeRefresh.isRefreshing = false
            }

            if (it is UiResult.Error) {
                binding.progressIndicator.hide()
                showErrorAlert(it.errorMessage + "\n" + getString(StringRes.error_alert_suffix))
                Log.d(tag, "onCreate: ${it.errorMessage}")
            } else if (it == UiResult.Idle) {
                binding.progressIndicator.show()
                Log.d(tag, "onCreate: Loading")
            } else if (it is UiResult.Success) {
                binding.progressIndicator.hide()
                it.data.let { categories ->
                    categoriesAdapter.submitList(categories) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            } else if (it is UiResult.NoInternetError) {
                // The alert's retry reloads as a refresh.
                showInternetErrorAlert {
                    loadVideos(true)
                }
                binding.progressIndicator.hide()
                Log.d(tag, "onCreate: No Internet ${it.errorMessage}")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement VideoPlayerCallbacks is rejected here by rethrowing
            // the ClassCastException with a message naming the context.
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name
            )
        }
    }
}
