/*
 * Shows the user's followed artists in a recycler view, fed by a flow from the view model. On view
 * creation the adapter is attached, collection of the flow starts and a fetch is requested. Each
 * emitted result toggles the progress bar and then fills the list or shows an alert. Retrying
 * after a no-internet alert requests the fetch again, and its results arrive through the same
 * collector.
 */
package com.dornenix.presentaion_mymusic.fragments.viewpagerfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter2.ArtistListAdapter
import app.core.mapping.UiResult
import app.injection.FollowedArtistsFragmentBase
import app.ui.binding6.EmbeddedErrorListBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import com.dornenix.presentaion_mymusic.viewmodels.FollowedArtistsViewModel

class FollowedArtistsFragment :
    FollowedArtistsFragmentBase<EmbeddedErrorListBinding>() {

    private val TAG: String = FollowedArtistsFragment::class.java.name

    private val viewModel: FollowedArtistsViewModel by viewModels()
    /**
     * Held as a field, so the adapter and its submitted list belong to the fragment instance
     * rather than to one view.
     */
    private val adapter = ArtistListAdapter()
    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        collectLatestLifeCycleFlow(viewModel.getFollowedArtists()) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.progressBar.hide()

                    // Only error code "05" also clears the list; other errors leave the items
                    // already shown.
                    if (result.errorCode == "05")
                        adapter.submitList(null)

                    showErrorAlert(result.errorMessage)

                }

                // Idle shows the spinner; Success, Error and NoInternetError each hide it.
                UiResult.Idle -> {
                    binding.progressBar.show()
                }

                is UiResult.Success -> {
                    binding.progressBar.hide()
                    adapter.submitList(result.data)
                }

                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    showInternetErrorAlert { requestArtists() }
                }
            }
        }

    }

    private fun requestArtists() {
        viewModel.fetchFollowedArtists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only when viewInflatedFlag is true, while observing and fetching
        // run on every call.
        if (viewInflatedFlag)
            setupRecyclerView()
        observeViewModel()
        requestArtists()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)= EmbeddedErrorListBinding.inflate(layoutInflater)
}
