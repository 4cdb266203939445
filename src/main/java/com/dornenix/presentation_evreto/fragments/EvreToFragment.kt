/*
 * Lets the user pick artists to follow. Once the view is resumed, the user's followed artists are
 * fetched. Whatever that returns, the recommended artists and the categories are then loaded page
 * by page, FETCH_SIZE items at a time, and each next page is requested when its horizontal list is
 * scrolled to its end. Picking a category fills the artists list, a search swaps the three lists
 * for its results, and every follow or unfollow goes to the shared view model, whose flows report
 * back the changed row and the liked count. Done sends the likes and, on success, finishes the
 * activity.
 */
package com.dornenix.presentation_evreto.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.browse.ArtistAdapter
import app.browse.CategoryAdapter
import app.core.mapping.UiResult
import app.evreto.di.EvreToFragmentArgs
import app.evreto.di.EvreToHiltFragment
import com.dornenix.presentation_evreto.sheets.LikedArtistsSheet
import com.dornenix.presentation_evreto.viewmodels.EvreToViewModel
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import databinding.ChooseArtistsBinding
import tv.garnezo.music.R

/**
 * The choose-artists screen: recommended artists, artists by category and search, all picked in
 * the activity's view model, which the liked-artists sheet shares. Done saves the choice and
 * closes the activity with RESULT_OK.
 */
class EvreToFragment : EvreToHiltFragment<ChooseArtistsBinding>() {

    private val viewModel: EvreToViewModel by activityViewModels()
    /**
     * Only isReselection is read, and it is passed unchanged to every likeArtists call, including
     * the retry after a lost connection.
     */
    private val args: EvreToFragmentArgs by navArgs()

    /**
     * All three artist lists use the same follow toggle; changed rows come back as positions
     * through recommendedArtistPosition and categoryArtistsPosition, which are observed below.
     */
    private val recommendedAdapter = ArtistAdapter(ArtistAdapter.ViewType.SelectableViewType.SELECTABLE) { viewModel.artistFollowedUnfollowed(it) }
    private val artistsAdapter = ArtistAdapter(ArtistAdapter.ViewType.SelectableViewType.SELECTABLE) { viewModel.artistFollowedUnfollowed(it) }
    private val searchAdapter = ArtistAdapter(ArtistAdapter.ViewType.SelectableViewType.SELECTABLE) { viewModel.artistFollowedUnfollowed(it) }
    /**
     * The chosen category's artists arrive through viewModel.artists, which fills rvArtists.
     */
    private val categoryAdapter = CategoryAdapter { viewModel.selectCategory(it) }

    // A page of "no record" ends a list; a request in flight is not repeated by further scrolling.
    private var recommendedEnd = false
    /**
     * Set before each page request and cleared by every result branch, so a scroll that settles
     * while a page is in flight asks for nothing.
     */
    private var recommendedLoading = false
    private var categoriesEnd = false
    private var categoriesLoading = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ChooseArtistsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupClickListeners()
        observeViewModel()
        // Loading waits for the resumed screen, so an instance that navigation replaces before it
        // is shown asks for nothing; the user's own artists come first so the lists show them picked.
        if (savedInstanceState == null) doWhenResumed { viewModel.getFollowedArtists(0, FETCH_SIZE) }
    }

    private fun setupRecyclerViews() {
        binding.rvRecommended.adapter = recommendedAdapter
        binding.rvCategories.adapter = categoryAdapter
        binding.rvArtists.adapter = artistsAdapter
        binding.rvSearchResults.adapter = searchAdapter
        onEndReached(binding.rvRecommended) { if (!recommendedEnd && !recommendedLoading) loadRecommended() }
        onEndReached(binding.rvCategories) { if (!categoriesEnd && !categoriesLoading) loadCategories() }
    }

    /**
     * Calls load when scrolling stops and the list can no longer scroll to the right, that is,
     * when its last item is in view.
     */
    private fun onEndReached(recyclerView: RecyclerView, load: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) load()
            }
        })
    }

    private fun setupClickListeners() {
        // Returning true consumes every editor action, but only the search action with a non-blank
        // keyword starts a search, so an empty field does nothing.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val keyWord = binding.etSearch.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && keyWord.isNotEmpty()) {
                hideKeyboard()
                search(keyWord)
            }
            true
        }
        binding.etSearch.doAfterTextChanged {
            if (it.isNullOrBlank()) binding.ivClearSearch.hide() else binding.ivClearSearch.show()
        }
        // Clearing hides the results and shows the three lists again; searchAdapter keeps its old
        // results until the next search replaces them.
        binding.ivClearSearch.setOnClickListener {
            binding.etSearch.setText("")
            showSearchResults(false)
        }
        binding.btnLikedArtists.setOnClickListener {
            LikedArtistsSheet().show(childFragmentManager, LikedArtistsSheet::class.java.name)
        }
        binding.btnDone.setOnClickListener { viewModel.likeArtists(args.isReselection) }
    }

    private fun search(keyWord: String) {
        // Each search asks only for the first page, offset 0 and 20 items, and passes itself as
        // the retry that a NoInternetError result can carry back.
        viewModel.searchArtists(keyWord, 0, FETCH_SIZE) { search(keyWord) }
    }

    /**
     * The offset is the number of items already shown: after two full pages the adapter holds 40,
     * so the next request is offset 40, size 20.
     */
    private fun loadRecommended() {
        recommendedLoading = true
        viewModel.getRecommendedArtists(recommendedAdapter.itemCount, FETCH_SIZE)
    }

    /**
     * Same offset rule as loadRecommended, counted on the categories list.
     */
    private fun loadCategories() {
        categoriesLoading = true
        viewModel.getArtistsCategories(categoryAdapter.itemCount, FETCH_SIZE)
    }

    private fun showSearchResults(show: Boolean) {
        listOf(binding.rvRecommended, binding.rvCategories, binding.rvArtists).forEach { if (show) it.hide() else it.show() }
        if (show) binding.rvSearchResults.show() else binding.rvSearchResults.hide()
    }

    private fun observeViewModel() {
        collectLatestLifeCycleFlow(viewModel.followedArtists) { result ->
            when (result) {
                is UiResult.NoInternetError -> showInternetErrorAlert { viewModel.getFollowedArtists(0, FETCH_SIZE) }
                // With the user's artists known (or none), the lists to choose from are loaded.
                is UiResult.Success, is UiResult.Error -> {
                    loadRecommended()
                    loadCategories()
                }
                UiResult.Idle -> Unit
            }
        }

        collectLatestLifeCycleFlow(viewModel.recommendedArtistsResult) { result ->
            when (result) {
                // Idle is treated as a request that has started, so the shared progress bar is
                // shown.
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    recommendedLoading = false
                    // Each page is appended to what is already shown, as a new list, so the
                    // earlier pages stay.
                    recommendedAdapter.submitList(recommendedAdapter.currentList + result.data)
                }
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    recommendedLoading = false
                    // NO_RECORD marks the end and stops paging; any other error leaves
                    // recommendedEnd false, so the next scroll to the end asks for the same offset
                    // again.
                    if (result.errorCode == NO_RECORD) recommendedEnd = true else showErrorAlert(result.errorMessage)
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    recommendedLoading = false
                    showInternetErrorAlert { loadRecommended() }
                }
            }
        }

        collectLatestLifeCycleFlow(viewModel.artistCategoriesResult) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    categoriesLoading = false
                    // The view model emits its one growing list, so a copy is submitted.
                    categoryAdapter.submitList(result.data.toList())
                }
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    categoriesLoading = false
                    // Same end-of-list rule as the recommended list.
                    if (result.errorCode == NO_RECORD) categoriesEnd = true else showErrorAlert(result.errorMessage)
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    categoriesLoading = false
                    showInternetErrorAlert { loadCategories() }
                }
            }
        }

        collectLatestLifeCycleFlow(viewModel.artists) { artistsAdapter.submitList(it.toList()) }
        // Only the toggled row is redrawn; the list itself is not resubmitted.
        collectLatestLifeCycleFlow(viewModel.recommendedArtistPosition) { recommendedAdapter.notifyItemChanged(it) }
        collectLatestLifeCycleFlow(viewModel.categoryArtistsPosition) { artistsAdapter.notifyItemChanged(it) }

        // Done stays disabled until at least one artist is liked; a count of 0 disables it.
        collectLatestLifeCycleFlow(viewModel.likedArtistsCount) { count ->
            binding.btnLikedArtists.text = getString(R.string.evreto_liked_count, count)
            binding.btnDone.isEnabled = count > 0
        }

        collectLatestLifeCycleFlow(viewModel.searchArtistsResult) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    showSearchResults(true)
                    // Search results replace the previous ones instead of being appended.
                    searchAdapter.submitList(result.data)
                }
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    showErrorAlert(result.errorMessage)
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    // The retry comes with the result; if it is null, the alert's action does
                    // nothing.
                    showInternetErrorAlert { result.retry?.invoke() }
                }
            }
        }

        collectLatestLifeCycleFlow(viewModel.likeResult) { result ->
            when (result) {
                // Done is disabled while the like request runs so it cannot be sent twice; the
                // error and no-connection branches enable it again.
                UiResult.Idle -> {
                    binding.progressBar.show()
                    binding.btnDone.isEnabled = false
                }
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    // The result is set before finishing so the caller sees RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    binding.btnDone.isEnabled = true
                    showErrorAlert(result.errorMessage)
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    binding.btnDone.isEnabled = true
                    showInternetErrorAlert { viewModel.likeArtists(args.isReselection) }
                }
            }
        }
    }

    companion object {
        /**
         * Page size for every request on this screen: followed, recommended, categories and
         * search.
         */
        private const val FETCH_SIZE = 20
        // The API's code for an empty page.
        private const val NO_RECORD = "05"
    }
}
