/*
 * Drives a search screen that shows browse and trending lists, runs searches and shows their
 * results as one tab and pager page per category. On view creation it sets the adapters, collects
 * three view-model flows, requests browse and trending data and attaches the input listeners. The
 * keyboard search action, the filters sheet and the voice sheet all start a search through
 * triggerSearchApi. That method reads the selected filters, builds comma-joined type strings and
 * asks SearchViewModel for results, handing over a retry function. updateIcons is re-run on text,
 * focus and result changes, so the flipper, end icon and search-box anchoring follow the current
 * state.
 */
package com.dornenix.presentation_search.fragments

import android.Manifest
import app.search.HiltSearchFragment
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltevia.presentation_common.applyCharacterFilter
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet
import com.dornenix.presentation_search.bottomsheets.VoiceRecognitionBottomSheet
import com.dornenix.presentation_search.fragments.viewpagerfragments.SearchResultsFragment
import com.dornenix.presentation_search.viewmodel.BrowseViewModel
import com.dornenix.presentation_search.viewmodel.SearchViewModel
import com.dornenix.presentation_search.viewmodel.TrendingContentViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter3.ContentAdapter
import app.ui.adapter3.TrendingAdapter
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import app.ui.binding5.MainScreenBinding
import dimens.DimenResources
import fragments.ViewPagerFragmentAdapter
import app.navigation2.PlayListDetailsFragmentArgs
import navigation.SearchDirections
import resources.ColorRes
import resources.StringRes
import app.core.mapping.UiResult

/**
 * The host context must implement both player callback interfaces, which onAttach checks before
 * any trending item can be played.
 */
@AndroidEntryPoint
class SearchFragment : HiltSearchFragment<MainScreenBinding>() {

    private val TAG = SearchFragment::class.java.name

    /**
     * Set in onAttach from the host context and used only when a trending item is clicked.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private val browseAdapter = ContentAdapter(
        ::navigateFromGarnezoPlaylists
    )

    private val trendingAdapter = TrendingAdapter(
        ::navigateFromTrendingContent
    )

    private val trendingViewModel: TrendingContentViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    private val browseViewModel: BrowseViewModel by viewModels()

    /**
     * Kept so the previous mediator can be detached before a new one is made and released in
     * onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Lazy, so each fragment keeps a single sheet instance; triggerSearchApi reads its
     * selectedFilters, and its callback re-runs the search with the current text and the default
     * content type.
     */
    private val filtersBottomSheet by lazy {
        SearchFiltersBottomSheet { triggerSearchApi() }
    }

    /**
     * Its callback passes both the recognised query and a content type, which replace
     * triggerSearchApi's defaults.
     */
    private val voiceRecognitionBottomSheet by lazy {
        VoiceRecognitionBottomSheet { query, contentType ->
            triggerSearchApi(query, contentType)
        }
    }

    // Switches the flipper and mic icon by search text and focus, then re-anchors the search box
    private fun updateIcons() {

        // Returns early when the fragment has no view, since this is called from listeners and
        // flow collectors and touches binding views.
        if (view == null) return

        val text = binding.searchInput.text
        val isFocused = binding.searchInput.isFocused

        // Blank and unfocused shows child 0 with the clear icon hidden; blank and focused shows
        // child 1 with the clear icon visible; text while focused hides the close button; text
        // without focus matches no branch and leaves everything as it was.
        when {
            text.isNullOrBlank() && !isFocused -> {
                binding.flipper.displayedChild = 0
                binding.searchLayout.isEndIconVisible = false
                binding.closeButton.show()
            }

            text.isNullOrBlank() && isFocused -> {
                binding.flipper.displayedChild = 1
                binding.searchLayout.isEndIconVisible = true
                binding.closeButton.show()
            }

            !text.isNullOrBlank() && isFocused -> binding.closeButton.hide()
        }

        // With both buttons gone, the container stretches to the parent end with endMargin;
        // otherwise it ends at the back button's start with no margin, so the two anchors are
        // swapped rather than combined.
        if (binding.closeButton.isGone && binding.backButton.isGone) {
            val lp = binding.container.layoutParams as ConstraintLayout.LayoutParams
            lp.endToStart = ConstraintLayout.LayoutParams.UNSET
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lp.marginEnd = binding.searchInput.resources.getDimensionPixelSize(DimenResources.endMargin)
            binding.container.layoutParams = lp
        } else {
            val lp = binding.container.layoutParams as ConstraintLayout.LayoutParams
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lp.endToStart = binding.backButton.id
            lp.marginEnd = 0
            binding.container.layoutParams = lp
        }
    }

    private fun navigateFromGarnezoPlaylists(content: Content) {
        analyticsLogger.logEvent("Best of ${content.title} from Search")

        val directions =
            SearchDirections.instance.toGarnezoPlaylists()

        // Merges the playlist arguments, the content id and the content itself, into the
        // direction's own bundle before navigating.
        directions.arguments.putAll(
            PlayListDetailsFragmentArgs(
                content.contentId,
                content
            ).toBundle()
        )

        binding.root.findNavController().navigateSafely(directions)
    }

    private fun navigateFromTrendingContent(content: Content) {

        analyticsLogger.trendingContentPlayed(content)

        // Types are compared ignoring case; any type other than FULLTRACK or VIDEO is only logged
        // and nothing plays. The whole trending list is passed along with the clicked item.
        when {
            content.type.equals("FULLTRACK", true) -> {
                // The flag is true only when isFree equals 1; any other value is treated as not
                // free.
                performActionBasedOnSubscription(content.isFree == 1) {
                    musicPlayerCallbacks.playMusic(
                        content.contentId,
                        trendingAdapter.currentList
                    )
                }
            }

            content.type.equals("VIDEO", true) -> {
                performActionBasedOnSubscription(content.isFree == 1) {
                    videoPlayerCallbacks.playVideo(
                        content,
                        trendingAdapter.currentList
                    )
                }
            }
        }
    }

    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // The voice sheet opens only when neither sheet is already added, so the two never
            // stack and a repeated grant cannot add it twice.
            if (!voiceRecognitionBottomSheet.isAdded &&
                !filtersBottomSheet.isAdded
            ) {
                voiceRecognitionBottomSheet.show(
                    parentFragmentManager,
                    VoiceRecognitionBottomSheet::class.java.name
                )
            }
        } else {
            Snackbar.make(binding.root, StringRes.recordAudioPermissionDenied, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun setListeners() {

        binding.actionButton.setOnClickListener { onMicSearchClick(it) }

        binding.searchInput.setOnFocusChangeListener { v, f -> onSearchFocusChanged(v, f) }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit re-runs updateIcons, including the programmatic setText in
            // triggerSearchApi and the clearing in onClearClick.
            override fun afterTextChanged(s: Editable?) { updateIcons() }
        })

        binding.searchInput.setOnEditorActionListener { v, a, e ->
            onSearchEditorAction(v, a, e)
        }

        binding.searchInput.applyCharacterFilter()

        // The back button opens the filters sheet, and the close button asks for the record-audio
        // permission, whose result opens the voice sheet.
        binding.backButton.setOnClickListener { onFilterClick(it) }
        binding.closeButton.setOnClickListener { onMicClick(it) }
        binding.searchLayout.setEndIconOnClickListener { onClearClick(it) }
    }

    private fun onMicSearchClick(v: View) {
        findNavController().navigateSafely(
            SearchDirections.instance.toMicSearch()
        )
    }

    private fun onSearchFocusChanged(v: View, f: Boolean) = updateIcons()

    private fun onSearchEditorAction(v: TextView, a: Int, e: KeyEvent?): Boolean {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        if (a == EditorInfo.IME_ACTION_SEARCH) {
            triggerSearchApi()
            return true
        }
        return false
    }

    private fun onFilterClick(v: View) {
        if (!filtersBottomSheet.isAdded && !voiceRecognitionBottomSheet.isAdded) {
            filtersBottomSheet.show(
                parentFragmentManager,
                SearchFiltersBottomSheet::class.java.name
            )
        }
    }

    private fun onMicClick(v: View) {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun onClearClick(v: View) {
        // Clearing the text triggers updateIcons through the text watcher, and clearing focus
        // triggers it again through the focus listener, ending in the blank, unfocused case.
        binding.searchInput.text = null
        binding.searchInput.clearFocus()
    }

    private fun setAdapters() {

        binding.list.adapter = browseAdapter
        binding.gridList.adapter = trendingAdapter
    }

    private fun setObservers() {

        collectLatestLifeCycleFlow(trendingViewModel.state) {
            // The spinner is hidden on every emission and shown again only while the state is
            // Idle.
            binding.pagingSpinner.hide()

            when (it) {
                is UiResult.Error -> {
                    showEmbeddedError(it.errorMessage, binding.errorSearch)
                    Log.d(TAG, "onCreate: ${it.errorMessage}")
                }

                is UiResult.Idle -> binding.pagingSpinner.show()

                is UiResult.Success -> {
                    trendingAdapter.submitList(it.data)
                    Log.d(TAG, "onCreate: ${it.data}")
                }

                is UiResult.NoInternetError -> {
                    // For trending content, a missing connection is only logged and no message is
                    // shown.
                    Log.d(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(searchViewModel.searchResults) {
            when (it) {
                is UiResult.Error -> {
                    // A search error hides the tabs and pager and switches the flipper to child 2,
                    // so the error banner replaces the results.
                    showEmbeddedError(it.errorMessage, binding.errorBanner)
                    Log.d(TAG, "onCreate: ${it.errorMessage}")
                    binding.tabs.hide()
                    binding.pager.hide()
                    binding.loadingSpinner.hide()
                    binding.backButton.show()
                    binding.closeButton.show()
                    updateIcons()
                    if (binding.flipper.displayedChild != 2)
                        binding.flipper.displayedChild = 2
                }

                is UiResult.Idle -> binding.loadingSpinner.show()

                is UiResult.Success -> {
                    binding.errorBanner.hide()
                    binding.tabs.show()
                    binding.pager.show()
                    // Both buttons are shown before updateIcons runs, so its layout check anchors
                    // the container to the back button.
                    binding.backButton.show()
                    binding.closeButton.show()
                    updateIcons()
                    Log.d(TAG, "onCreate: ${it.data}")
                    showCategories(it.data)
                    binding.loadingSpinner.hide()
                }

                is UiResult.NoInternetError -> {
                    binding.loadingSpinner.hide()
                    // The retry function is the one triggerSearchApi handed to the view model, so
                    // the alert repeats the same query and filters.
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.d(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(browseViewModel.observeBrowseList()) {
            when (it) {
                is UiResult.Error -> {
                    showEmbeddedError(it.errorMessage, binding.errorPlayer)
                    Log.d(TAG, "onCreate: ${it.errorMessage}")
                }

                is UiResult.Idle -> Unit

                is UiResult.Success -> {
                    Log.d(TAG, "onCreate: ${it.data}")
                    browseAdapter.submitList(it.data)
                }

                is UiResult.NoInternetError -> {
                    Log.d(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }
    }

    private fun showCategories(result: List<Category>?) {
        // Builds one page per category, each with its category stored as a parcelable under
        // "searchResult"; a null list yields no pages and no tabs.
        val fragmentsList = arrayListOf<ViewPagerFragmentAdapter.ViewPagerFragment>()

        result?.forEach {
            fragmentsList.add(
                ViewPagerFragmentAdapter.ViewPagerFragment(
                    SearchResultsFragment::class.java,
                    Bundle().apply { putParcelable("searchResult", it) }
                )
            )
        }

        // A new adapter replaces all earlier pages on every successful result.
        binding.pager.adapter =
            ViewPagerFragmentAdapter(this, fragmentsList)

        // The old mediator is detached first, because a new one is attached to the same tabs and
        // pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            binding.tabs,
            binding.pager,
            { tab, pos -> configureTab(result, tab, pos) }
        ).also { it.attach() }

        if (binding.flipper.displayedChild != 2)
            binding.flipper.displayedChild = 2
    }

    private fun configureTab(
        result: List<Category>?,
        tab: TabLayout.Tab,
        pos: Int
    ) {
        // Tab positions match page positions, since both come from the same list.
        tab.text = result?.get(pos)?.title
    }

    private fun loadBrowseData() {
        browseViewModel.getBrowseList()
    }

    /**
     * By default it searches the current text with content type "Content". A blank query, such as
     * "   ", only shows a toast and sends no request.
     */
    private fun triggerSearchApi(
        query: String = binding.searchInput.text?.toString().orEmpty(),
        contentType: String = "Content"
    ) {

        if (query.isBlank()) {
            Toast.makeText(context, "Please enter search query", Toast.LENGTH_SHORT).show()
            return
        }

        doWhenResumed {

            hideKeyboard()

            // Writes the query back into the box, so a voice query becomes visible, and the text
            // watcher updates the icons.
            binding.searchInput.setText(query)
            binding.searchInput.clearFocus()

            // Example: filter A selected with sub-filters x and y selected, and filter B selected
            // with none, gives types "A,B" and subTypes "x,y,", because B adds an empty entry to
            // the join.
            val types = filtersBottomSheet.selectedFilters
                .filter { it.isSelected }
                .joinToString(",") { it.title.toString() }

            val subTypes = filtersBottomSheet.selectedFilters
                .filter { it.isSelected }
                .joinToString(",") {
                    it.subFilters
                        ?.filter { sub -> sub.isSelected }
                        ?.joinToString(",") { sub -> sub.title.toString() }
                        .orEmpty()
                }

            // The back button is tinted while any filter is selected and untinted otherwise.
            if (types.isBlank()) binding.backButton.clearColorFilter()
            else binding.backButton.setColorFilter(
                ContextCompat.getColor(requireContext(), ColorRes.filterActive)
            )

            // hands itself over so the request can be retried
            fun retry() {
                // The query is trimmed here, after the untrimmed text was written back into the
                // box.
                searchViewModel.getSearchResult(
                    query.trim(),
                    types,
                    subTypes,
                    contentType,
                    ::retry
                )
            }

            retry()
        }
    }

    private fun loadTrendingData() {
        trendingViewModel.loadTrendingContent()
    }

    override fun onDestroyView() {
        // The mediator and the pager adapter, which holds this fragment, are released before the
        // view goes away.
        tabMediator?.detach()
        tabMediator = null
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsLogger.logEvent("Search")

        // Hiding the spinner sets it to GONE, so it is removed from the layout.
        binding.loadingSpinner.setVisibilityAfterHide(View.GONE)
        binding.searchLayout.isEndIconVisible = false

        if (viewInflatedFlag) setAdapters()

        setObservers()
        loadBrowseData()
        loadTrendingData()
        setListeners()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainScreenBinding {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container passed in are not used.
        return MainScreenBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both interfaces; if either cast fails, a new
        // ClassCastException is thrown whose message names MusicPlayerCallbacks.
        try {
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement ${MusicPlayerCallbacks::class.java.name}"
            )
        }
    }
}
