/*
 * Shows the radio category list as a screen backed by HomeContentViewModel. On view creation it
 * logs a screen view, sets up the adapter and observers, and asks the view model for radio
 * content. Results arrive through the view model's homeContent flow. Each event type decides
 * whether progress shows, an error alert appears, or the list is submitted. Swipe refresh and the
 * no-internet retry both reload with pullToRefresh set to true, while the first load passes false.
 * playerCallbacks is set in onAttach, which runs before onViewCreated, so it is ready when
 * setAdapters hands it to the adapter.
 */
package com.dornenix.presentaion_home.fragments.viewpagerfragments

import adapters.CategoriesAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.MusicPlayerCallbacks
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentaion_home.viewmodels.HomeContentViewModel
import contenttype.ContentType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.LoadableListBinding
import sydatix.HiltRadioBaseFragment
import res.StringRes
import app.core.mapping.UiResult

/**
 * --- Radio Fragment you can consider this as a separate screen ---
 */
@AndroidEntryPoint
class RadioFragment : HiltRadioBaseFragment<LoadableListBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadableListBinding {
        return LoadableListBinding.inflate(layoutInflater)
    }

    private val logTag = RadioFragment::class.java.name

    private lateinit var playerCallbacks: MusicPlayerCallbacks

    private lateinit var categoriesAdapter: CategoriesAdapter

    /**
     * viewModels() scopes the view model to this fragment, so its state and flow outlive view
     * recreation.
     */
    private val viewModel3: HomeContentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.screenViewEvent("Radio")

        // Once hidden, the indicator becomes GONE rather than INVISIBLE, so it no longer takes
        // layout space.
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)

        // Setting up Adapters
        if (viewInflatedFlag) {
            // Adapter and first load run only when viewInflatedFlag is set, so a reused view keeps its
            // adapter and list instead of refetching; observers are still attached every time.
            setAdapters()
        }
        // Setting up Observers
        setObservers()
        // Loading Content
        if (viewInflatedFlag) {
            loadContent(false)
        }
        // Swipe to Refresh
        setupRefresh()
    }

    private fun loadContent(pullToRefresh: Boolean) {
        // ContentType.Radio selects which content the shared view model fetches and publishes on
        // homeContent.
        viewModel3.getHomeContent(pullToRefresh, ContentType.Radio)
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(::onSwipeRefresh)
    }

    private fun onSwipeRefresh() {
        loadContent(true)
    }


    private fun setAdapters() {
        // The adapter gets the host's player callbacks and the inherited subscription check as its
        // item actions.
        categoriesAdapter = CategoriesAdapter(
            playerCallbacks, ::performActionBasedOnSubscription
        )
        binding.recyclerView.adapter = categoriesAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement MusicPlayerCallbacks; a failed cast is rethrown with
            // a message naming the context.
            playerCallbacks = context as MusicPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name)
        }
    }
    // Observing Content
    private fun setObservers() {

        // The collection is tied to this fragment's lifecycle, and a newer event replaces handling
        // of an older one.
        collectLatestLifeCycleFlow(
            this, viewModel3.homeContent
        ) { event ->

            if (event is UiResult.Idle) {
                // Idle leaves the swipe spinner untouched; every other result ends a refresh in
                // progress.
                Unit
            } else {
                binding.swipeRefresh.isRefreshing = false
            }

            when (event) {
                is UiResult.Idle -> {
                    // Idle is treated as loading, so the progress indicator is shown.
                    binding.progressIndicator.show()
                    Log.d(
                        logTag, "onCreate: "
                    )
                }

                is UiResult.NoInternetError -> {
                    // The alert's retry action reloads as a pull-to-refresh.
                    showInternetErrorAlert {
                        loadContent(true)
                    }
                    binding.progressIndicator.hide()
                    Log.d(
                        logTag, "onCreate: No Internet ${event.errorMessage}"
                    )

                }

                is UiResult.Error -> {
                    // The alert shows the error message followed by a fixed suffix string on a new
                    // line.
                    showErrorAlert(
                        "${event.errorMessage}\n" + getString(StringRes.error_message_suffix)
                    )
                    binding.progressIndicator.hide()
                    Log.d(
                        logTag, "onCreate: ${event.errorMessage}"
                    )
                }

                is UiResult.Success -> {
                    binding.progressIndicator.hide()
                    // categoriesAdapter is set only in setAdapters, so a Success arriving when
                    // viewInflatedFlag was false at creation would hit an uninitialised lateinit.
                    categoriesAdapter.submitList(event.data)
                }
            }
        }
    }

}
