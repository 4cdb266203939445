/*
 * Lets the user pick the artists they like, then sends the choice to the server in one bulk call.
 * onViewCreated sets up three adapters (recommended, all artists by category, and search results)
 * and wires their listeners. It then reads country, language and user id from shared preferences
 * and seeds the liked list from the saved liked ids. Last, it loads recommended artists, and that
 * call's success loads the categorised artist list. A tap on an artist in any of the three lists
 * toggles an id in likedArtists, and the Continue button is shown only while at least four ids are
 * held. Continue works out which previously liked ids were dropped, reports both lists to
 * analytics and posts them; the host activity then decides whether the fragment reloads the saved
 * lists and removes itself, or launches the dashboard.
 */
package tv.garnezo.music.modules.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentChooseArtistBinding
import tv.garnezo.music.genericadapters.ChooseArtistAdapter
import com.raltevia.presentation_common.hide
import tv.garnezo.music.models.AllArtistsResponseDto
import tv.garnezo.music.models.CalbeLia
import tv.garnezo.music.models.ArtistDto
import tv.garnezo.music.models.ArtistIdsDto
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.models.RecommendedArtistsResponseDto
import tv.garnezo.music.models.SearchArtistsResponseDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.login.adapters.CalbeLiaSelectionAdapter
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.webservices.apis.artist.BulkLikeArtistApi
import tv.garnezo.music.webservices.apis.artist.GetAllArtistsApi
import tv.garnezo.music.webservices.apis.artist.GetRecommendedArtistsApi
import tv.garnezo.music.webservices.apis.artist.SearchArtistApi
import tv.garnezo.music.webservices.apis.followlike.GetLikedFollowedListsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The selection is kept in id lists rather than in the adapters, so the same id stays marked as
 * the user moves between search results and the category grid; each adapter is handed the current
 * list again whenever it is filled or shown.
 */
class ChooseArtistFragment : BaseFragment() {

    companion object {
        private const val TAG = "ChooseArtistFragment"
        private const val SPACE_ITEM_DECORATION = 25
    }

    /**
     * Set from the host activity at the start of onViewCreated; every API call and dialog here
     * uses it.
     */
    private lateinit var mContext: Context

    /**
     * Page size for every list request; updateArtistsRecyclerView compares a page's count against
     * it to decide whether another page exists.
     */
    private val fetchSize = Constants.Configurations.FETCH_SIZE
    /**
     * The default 0 is replaced in initData before any request is made.
     */
    private var countryId = 0
    /**
     * Guards paging: it is set before the delayed loadMoreArtists call, so further scroll events
     * at the bottom do not queue more requests, and it is cleared on either response.
     */
    private var isLoading = false
    private var userId: String = ""
    private lateinit var lang: String
    /**
     * Category id sent when no category has been picked yet; nothing here changes it, so such
     * requests send 0.
     */
    private var defaultSelectedCatId: Int = 0

    private lateinit var recommendedArtistAdapter: ChooseArtistAdapter
    private lateinit var allArtistsAdapter: ChooseArtistAdapter
    private lateinit var searchArtistsAdapter: ChooseArtistAdapter
    private lateinit var binding: FragmentChooseArtistBinding

    /**
     * Holds singer ids and star ids together; this is the list sent as liked and the one every
     * adapter is told to mark as selected.
     */
    private val likedArtists: ArrayList<Int> = ArrayList()
    /**
     * Rebuilt on each Continue press as the ids that were liked at startup but are no longer in
     * likedArtists.
     */
    private val dislikedArtists: ArrayList<Int> = ArrayList()
    /**
     * Copy of likedArtists taken right after the saved ids are loaded and before any tap, so it
     * stays the baseline for working out dislikes.
     */
    private val previousLikedArtists: ArrayList<Int> = ArrayList()
    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 3)
    private val searchGridLayoutManager: GridLayoutManager = GridLayoutManager(context, 3)

    /**
     * The category whose artists fill the grid; its startIndex and isLastPageReached drive paging.
     * While it is null, requests use start 0 and defaultSelectedCatId, and the scroll listener
     * loads nothing.
     */
    private var selectedCalbeLia: CalbeLia? = null
    /**
     * Categories from the last successful getAllArtists call; each entry keeps its own accumulated
     * data, so switching back to a category shows what was already loaded.
     */
    private var artistsCategoryList = ArrayList<CalbeLia>()

    /**
     * The order matters: initViews creates the adapters that initListners attaches to, and
     * initData must fill countryId and lang before getPreviousLikedArtists starts the first
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mContext = it
        }

        FirebaseFunnelEventUtils.screenViewEvent(mContext, "Choose Artist")
        CleverTapEventUtils.screenViewEvent(mContext, "Choose Artist")

        initViews()
        initListners()
        initData()
        getPreviousLikedArtists()
    }

    /**
     * Inflates through data binding and keeps the binding, which every other method uses to reach
     * the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_artist, container, false)
        return binding.root
    }

    /**
     * Falls back to country 2 and language "en" when no configuration is saved; userId stays empty
     * if no user or user id is stored.
     */
    private fun initData() {
        countryId = ConfigSharedPref.getConfiguration()?.countryId ?: 2
        lang = ConfigSharedPref.getConfiguration()?.defaultLang ?: "en"
        ProfileSharedPref.getUserDetails()?.let { it ->
            it.userId?.let {
                userId = it
            }
        }
    }

    /**
     * All three adapters share onArtistClick, so a tap in any list updates the same liked list;
     * null items passed by an adapter are ignored.
     */
    private fun initListners() {
        recommendedArtistAdapter.setOnClickListener {
            it?.let { dto ->
                onArtistClick(dto)
            }
        }
        allArtistsAdapter.setOnClickListener {
            it?.let { dto ->
                onArtistClick(dto)
            }
        }
        searchArtistsAdapter.setOnClickListener {
            it?.let { dto ->
                onArtistClick(dto)
            }
        }

        // Bottom-of-list detection for paging is done on the outer NestedScrollView, since the
        // grids have nested scrolling turned off and do not scroll on their own.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        binding.btnContinue.setOnClickListener { onContinueClick(it) }

        binding.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(v, actionId, event)
        }
        // The watcher only toggles the clear icon; searching runs from the keyboard action, not on
        // each keystroke.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Characters at or below a space, which includes tabs and newlines, are trimmed,
                // so a query made only of whitespace counts as empty.
                val text = binding.etSearch.text.toString().trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    binding.ivCross.visibility = View.VISIBLE
                } else {
                    binding.ivCross.visibility = View.GONE
                }
            }
        })
        binding.ivCross.setOnClickListener { v: View -> onClearSearchClick(v) }
    }

    /**
     * diff is the distance between the bottom of the scroll content and the bottom of the visible
     * area. With a 3000 px child, a 1000 px view and scrollY 2000, diff is 0 and a page is
     * requested; any other position does nothing.
     */
    private fun onNestedScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = v.getChildAt(v.childCount - 1)
        val diff = view.bottom - (v.height + scrollY)
        if (diff == 0) {
            selectedCalbeLia?.let {
                if (!it.isLastPageReached && !isLoading) {
                    isLoading = true
                    binding.pbArtistLoader.visibility = View.VISIBLE
                    // The load starts after a one-second delay with the loader shown; isLoading is
                    // already true, so scrolls during that second are ignored.
                    Handler(Looper.getMainLooper()).postDelayed({ loadMoreArtists() }, 1000)
                }
            }
        }
    }

    /**
     * Example: saved likes [1, 2, 3] and current likes [2, 3, 4, 5] give dislikes [1]. The list is
     * cleared first so repeated presses do not pile up old ids, and it must be built before
     * fireEvents and bulkLikeArtists read it.
     */
    private fun onContinueClick(v: View) {
        dislikedArtists.clear()
        if (previousLikedArtists.isNotEmpty()) {
            previousLikedArtists.forEach {
                if (!likedArtists.contains(it)) {
                    dislikedArtists.add(it)
                }
            }
        }
        fireEvents()
        bulkLikeArtists(true)
    }

    private fun onSearchEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
        // Both branches return false. An IME search action first arrives with a null event and
        // runs nothing here; TextView then sends an Enter key-down, which runs the search once.
        if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || id == EditorInfo.IME_ACTION_SEARCH)) {
            val searchQuery = binding.etSearch.text.toString().trim { it <= ' ' }
            if (searchQuery.isNotEmpty()) {
                searchArtist(true, searchQuery)
                hideKeyBoard()
            } else {
                Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
            }
            return false
        }
        return false
    }

    /**
     * Emptying the text also hides the clear icon through the text watcher;
     * showSearchContent(false) then brings the category views back and re-marks the selections.
     */
    private fun onClearSearchClick(v: View) {
        binding.etSearch.setText("")
        showSearchContent(false)
    }

    /**
     * Inside MobileLoginActivity the toolbar is hidden. The recommended list scrolls sideways,
     * while the two grids have nested scrolling off so the outer scroll view moves them and
     * reports when their end is reached.
     */
    private fun initViews() {
        val isOnBoarding = activity is MobileLoginActivity
        if (isOnBoarding) {
            (mContext as MobileLoginActivity).hideToolbar(true)
        }

        recommendedArtistAdapter = ChooseArtistAdapter(mContext)
        binding.rvRecommendedArtists.itemAnimator = DefaultItemAnimator()
        binding.rvRecommendedArtists.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommendedArtists.addItemDecoration(SpacesItemDecoration(SPACE_ITEM_DECORATION))
        binding.rvRecommendedArtists.adapter = recommendedArtistAdapter


        allArtistsAdapter = ChooseArtistAdapter(mContext)
        binding.rvAllArtists.itemAnimator = DefaultItemAnimator()
        binding.rvAllArtists.layoutManager = gridLayoutManager
        binding.rvAllArtists.addItemDecoration(SpacesItemDecoration(SPACE_ITEM_DECORATION))
        binding.rvAllArtists.adapter = allArtistsAdapter
        binding.rvAllArtists.isNestedScrollingEnabled = false

        searchArtistsAdapter = ChooseArtistAdapter(mContext)
        binding.rvSearchResults.itemAnimator = DefaultItemAnimator()
        binding.rvSearchResults.layoutManager = searchGridLayoutManager
        binding.rvSearchResults.addItemDecoration(SpacesItemDecoration(SPACE_ITEM_DECORATION))
        binding.rvSearchResults.adapter = searchArtistsAdapter
        binding.rvSearchResults.isNestedScrollingEnabled = false
    }

    /**
     * Requests the next page of the selected category, starting at its startIndex. Only the
     * response category whose id matches selectedCalbeLia is merged into the stored entry's data.
     * The whole accumulated list then goes to updateArtistsRecyclerView, along with the count just
     * received. An empty response marks the category as finished.
     */
    private fun loadMoreArtists() {
        isLoading = true
        Log.d(TAG, "loadMoreArtists: ")
        GetAllArtistsApi(mContext).getAllArtists(countryId, lang,
                selectedCalbeLia?.startIndex ?: 0, fetchSize,
                selectedCalbeLia?.id ?: defaultSelectedCatId, object : ICallBackListener<AllArtistsResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                isLoading = false
                // Only codes 500 and 502 show the retry dialog, and its retry runs getAllArtists
                // rather than this method; other failures only clear isLoading.
                if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            getAllArtists(true)
                        }
                    })
                }
            }

            override fun onSuccess(dto: AllArtistsResponseDto?) {
                isLoading = false
                // The reply can arrive after the view is gone; returning here leaves views that
                // are no longer shown untouched.
                if (activity == null || view == null) return
                if (dto != null && "00" == dto.respCode) {
                    if (dto.respData.isNotEmpty()) {
                        // The lookup is done twice because the entry is first extended and then
                        // read back; if no stored category matches, nothing is added and the grid
                        // is left as it is.
                        val categories = artistsCategoryList.filter { it.id == selectedCalbeLia?.id }.toList()
                        if (categories.isNotEmpty()) {
                            val currentCategory = categories[0]
                            currentCategory.data.addAll(dto.respData.firstOrNull { it.id == selectedCalbeLia?.id }?.data
                                    ?: ArrayList())
                        }
                        val newCategories = artistsCategoryList.filter { it.id == selectedCalbeLia?.id }.toList()
                        if (newCategories.isNotEmpty() && newCategories[0].data.isNotEmpty()) {
                            updateArtistsRecyclerView(newCategories[0].data, dto.respData.firstOrNull { it.id == selectedCalbeLia?.id }?.data?.size
                                    ?: 0)
                        }
                        binding.pbArtistLoader.visibility = View.GONE
                    } else {
                        binding.pbArtistLoader.hide()
                        selectedCalbeLia?.isLastPageReached = true
                    }
                }
            }
        })
    }

    /**
     * A positive singerId wins, and starId is used only when singerId is 0 or less; an item with
     * neither only re-checks the button. Tapping a liked id removes it. With three ids liked, a
     * tap on a new artist makes four and shows Continue.
     */
    private fun onArtistClick(dto: ArtistDto) {
        Log.d(TAG, "onArtistClick: $dto")
        if (dto.singerId > 0) {
            if (likedArtists.contains(dto.singerId)) {
                likedArtists.remove(dto.singerId)
            } else {
                likedArtists.add(dto.singerId)
            }
        } else if (dto.starId > 0) {
            if (likedArtists.contains(dto.starId)) {
                likedArtists.remove(dto.starId)
            } else {
                likedArtists.add(dto.starId)
            }
        }
        showHideContinueButton(likedArtists.size >= 4)
    }

    /**
     * Asks only for the first page (start 0, fetchSize items) of matches. It refreshes userId from
     * the stored profile and reads country and language again, with a country fallback of 0 rather
     * than the 2 used by initData.
     */
    private fun searchArtist(showWaitDialog: Boolean, searchQuery: String) {
        if (showWaitDialog) {
            showWaitDialog()
        }
        val userDetails = ProfileSharedPref.getUserDetails()
        userDetails?.let {
            it.userId?.let { userId ->
                this.userId = userId
            }
        }
        val operatorId: Int = userDetails?.operatorId ?: 0
        val lang = ConfigSharedPref.getConfiguration()?.defaultLang ?: "en"
        val countryId: Int = ConfigSharedPref.getConfiguration()?.countryId ?: 0

        val searchArtistApi = SearchArtistApi(mContext)
        searchArtistApi.searchArtist(countryId, lang, 0, fetchSize, searchQuery, this.userId, operatorId, object : ICallBackListener<SearchArtistsResponseDto?> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                // Pressing OK clicks the clear icon, which empties the box and restores the
                // category view.
                AlertOP.showResponseAlertOK(mContext, mContext.resources.getString(R.string.app_name), dto?.message, object : GeneralDialogListener {
                    override fun onPositiveButtonPressed() {
                        binding.ivCross.performClick()
                    }

                    override fun onNegativeButtonPressed() {}
                })
            }

            override fun onSuccess(dto: SearchArtistsResponseDto?) {
                dismissWaitDialog()
                if (dto != null && "00" == dto.respCode) {
                    if (dto.respData.isNotEmpty()) {
                        showSearchContent(true)

                        // Results already in likedArtists are marked checked before they reach the
                        // adapter, so earlier picks show as selected.
                        dto.respData.forEach { singer ->
                            if (likedArtists.contains(singer.singerId) || likedArtists.contains(singer.starId)) {
                                singer.isChecked = true
                            }
                        }

                        searchArtistsAdapter.clear()
                        searchArtistsAdapter.addItems(dto.respData)
                        searchArtistsAdapter.setSelectedArtists(likedArtists)
                    } else {
                        // With no matches, whichever screen was showing, category or search, stays
                        // as it was.
                        Toast.makeText(requireActivity(), "No Artists Found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    AlertOP.showResponseAlertOK(mContext, mContext.resources.getString(R.string.app_name), dto?.msg, object : GeneralDialogListener {
                        override fun onPositiveButtonPressed() {
                            binding.ivCross.performClick()
                        }

                        override fun onNegativeButtonPressed() {}
                    })
                }
            }
        })
    }

    /**
     * Inside DashboardActivity the choice counts as a reselection and the dislikes are sent too;
     * elsewhere it counts as the first selection and only likes are reported.
     */
    private fun fireEvents() {
        if (mContext is DashboardActivity) {
            FirebaseFunnelEventUtils.artistReselection(mContext, likedArtists, dislikedArtists)
            CleverTapEventUtils.artistReselection(mContext, likedArtists, dislikedArtists)
        } else {
            FirebaseFunnelEventUtils.artistSelection(mContext, likedArtists)
            CleverTapEventUtils.artistSelection(mContext, likedArtists)
        }
    }

    /**
     * Search and category content share the screen and are switched as a group. On return to
     * categories tvNoArtists is left alone, and both category adapters get likedArtists and are
     * fully rebound, because picks made during search must now show there.
     */
    private fun showSearchContent(showSearch: Boolean) {
        if (showSearch) {
            binding.tvMostPopular.visibility = View.GONE
            binding.rvRecommendedArtists.visibility = View.GONE
            binding.rvAllArtists.visibility = View.GONE
            binding.rvArtistCats.visibility = View.GONE
            binding.tvNoArtists.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.rvSearchResults.visibility = View.VISIBLE
        } else {
            binding.tvMostPopular.visibility = View.VISIBLE
            binding.rvRecommendedArtists.visibility = View.VISIBLE
            binding.rvAllArtists.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.rvArtistCats.visibility = View.VISIBLE
            binding.rvSearchResults.visibility = View.GONE

            allArtistsAdapter.setSelectedArtists(likedArtists)
            allArtistsAdapter.notifyDataSetChanged()
            recommendedArtistAdapter.setSelectedArtists(likedArtists)
            recommendedArtistAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Copies the saved liked ids into likedArtists and the baseline list, so returning users start
     * with their picks and may see Continue at once; it then starts the
     * recommended-then-all-artists chain.
     */
    private fun getPreviousLikedArtists() {
        ProfileSharedPref.getUserLikedFollowedLists()?.let {
            it.likedArtistIds?.let { likedArtistIds ->
                likedArtistIds.forEach { id ->
                    likedArtists.add(id.toInt())
                }
                previousLikedArtists.addAll(likedArtists)
                showHideContinueButton(likedArtists.size >= 4)
            }
        }
        getRecommendedArtists(true)
        dismissWaitDialog()
    }

    /**
     * On a "00" reply with items, it appends them to the recommended adapter and only then calls
     * getAllArtists. An empty or non-"00" reply ends the chain, so the categories are not
     * requested.
     */
    internal fun getRecommendedArtists(showWaitDialog: Boolean) {
        if (showWaitDialog) {
            showWaitDialog()
        }
        GetRecommendedArtistsApi(mContext).getRecommendedArtists(countryId, lang, selectedCalbeLia?.startIndex
                ?: 0, fetchSize, object : ICallBackListener<RecommendedArtistsResponseDto?> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            getRecommendedArtists(true)
                        }
                    })
                }
            }

            override fun onSuccess(dto: RecommendedArtistsResponseDto?) {
                dismissWaitDialog()
                if (dto != null && "00" == dto.respCode) {
                    if (dto.respData.isNotEmpty()) {
                        recommendedArtistAdapter.addItems(dto.respData)
                        recommendedArtistAdapter.setSelectedArtists(likedArtists)
                        getAllArtists(showWaitDialog)
                    }
                }
            }
        })
    }

    /**
     * Hides the soft keyboard from whichever view has focus; with no focused view nothing happens,
     * and any exception is only printed.
     */
    private fun hideKeyBoard() {
        try {
            val view = activity?.currentFocus
            if (view != null) {
                val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success the stored categories are replaced and the category strip is rebuilt; the grid
     * itself is filled only once a category is tapped.
     */
    internal fun getAllArtists(showWaitDialog: Boolean) {
        showWaitDialog()
        GetAllArtistsApi(mContext).getAllArtists(countryId, lang, selectedCalbeLia?.startIndex
                ?: 0,
                fetchSize, selectedCalbeLia?.id ?: defaultSelectedCatId, object : ICallBackListener<AllArtistsResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            getAllArtists(true)
                        }
                    })
                }
            }

            override fun onSuccess(dto: AllArtistsResponseDto?) {
                dismissWaitDialog()
                if (dto != null && "00" == dto.respCode) {
                    // The category list is replaced by the response's categories on each
                    // successful call.
                    if (dto.respData.isEmpty()) return
                    artistsCategoryList.clear()
                    artistsCategoryList.addAll(dto.respData)
                    initArtistsRecyclerView()
                }
            }
        })
    }

    /**
     * Builds a fresh category adapter on each call and submits the stored list. Before switching,
     * the click handler copies the current category's startIndex and isLastPageReached back into
     * its entry in artistsCategoryList.
     */
    private fun initArtistsRecyclerView() {
        if (activity == null || !isAdded) return

        binding.rvArtistCats.layoutManager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = CalbeLiaSelectionAdapter()
        adapter.setOnClickListener { selectedCat ->
            val correspondingCat = artistsCategoryList.firstOrNull { it.id == selectedCalbeLia?.id }
            correspondingCat?.startIndex = selectedCalbeLia?.startIndex ?: 0
            val correspondingCat2 = artistsCategoryList.firstOrNull { it.id == selectedCalbeLia?.id }
            correspondingCat2?.isLastPageReached = selectedCalbeLia?.isLastPageReached ?: false

            // selectedCalbeLia is set only after the old state is saved. Reordering these
            // steps would write the new category's values over the old entry.
            selectedCalbeLia = selectedCat
            if (selectedCat.data.isNotEmpty()) {
                binding.tvNoArtists.visibility = View.GONE
                // The grid is rebuilt from data already held, so the index restarts at 0 and
                // updateArtistsRecyclerView then moves it past that data. With 40 stored items and
                // a fetch size of 20, it becomes 40.
                selectedCat.startIndex = 0
                updateArtistsRecyclerView(selectedCat.data, selectedCat.data.size)
            } else {
                // No Artist Available for this category
                showNoArtistAvailableForCategory()
            }
        }
        binding.rvArtistCats.itemAnimator = DefaultItemAnimator()
        binding.rvArtistCats.adapter = adapter
        adapter.submitList(artistsCategoryList)
    }

    private fun showHideContinueButton(show: Boolean) {
        if (show) {
            binding.btnContinue.visibility = View.VISIBLE
        } else {
            binding.btnContinue.visibility = View.GONE
        }
    }

    /**
     * newlyAddedCount is the number of items the last response or the stored data added. With
     * fetchSize 20, a count of 19 is not below 19, so another page is still expected; a count of
     * 18 marks the last page, and then startIndex is not advanced.
     */
    private fun updateArtistsRecyclerView(allArtistsList: ArrayList<ArtistDto>, newlyAddedCount: Int) {
        Log.d(TAG, "updateArtistsRecyclerView: $allArtistsList")
        if (newlyAddedCount < fetchSize - 1 || allArtistsList.isEmpty()) {
            selectedCalbeLia?.isLastPageReached = true
        } else {
            // The next start index moves past the items just added. From startIndex 0 with 20
            // new items it becomes 20. If startIndex is null, the result falls back to 0.
            selectedCalbeLia?.startIndex = selectedCalbeLia?.startIndex?.plus(newlyAddedCount)
                    ?: 0
        }
        if (allArtistsList.isEmpty()) {
            showNoArtistAvailableForCategory()
            return
        }
        // Picks made elsewhere are copied onto each item as isChecked. The adapter is then
        // refilled with the whole accumulated list rather than only the new page.
        allArtistsList.forEach { singer ->
            if (singer != null && (likedArtists.contains(singer.singerId) || likedArtists.contains(singer.starId))) {
                singer.isChecked = true
            }
        }
        allArtistsAdapter.clear()
        allArtistsAdapter.addItems(allArtistsList)
        allArtistsAdapter.setSelectedArtists(likedArtists)
    }

    /**
     * Empties the grid and shows the empty message; selectedCalbeLia and its paging state are left
     * as they are.
     */
    private fun showNoArtistAvailableForCategory() {
        Log.d(TAG, "showNoArtistAvailableForCategory: ")
        allArtistsAdapter.clear()
        binding.tvNoArtists.visibility = View.VISIBLE
    }

    override fun getExtras(extras: ArrayList<Any>?) {}

    /**
     * Sends both lists in one request, with the dislikes passed to ArtistIdsDto first and the
     * likes second. On success the host decides what follows: in DashboardActivity the saved lists
     * are reloaded, elsewhere the dashboard is launched with the back stack cleared. On that
     * success path the wait dialog stays open until updateSavedLikedArtists' callbacks dismiss it.
     */
    internal fun bulkLikeArtists(enableLoader: Boolean) {
        if (enableLoader) showWaitDialog()

        val artistIds = ArtistIdsDto(dislikedArtists, likedArtists)
        BulkLikeArtistApi(mContext).bulkLikeArtist(userId, countryId, lang, artistIds, object : ICallBackListener<GeneralDto> {
            override fun onFailure(dto: ErrorDto?) {
                // Errors that arrive after the view is gone are ignored; 500 and 502 offer a retry
                // of the same request, and other codes show the server message.
                if (activity != null && view != null) {
                    dismissWaitDialog()
                    if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                        AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                bulkLikeArtists(true)
                            }
                        })
                    } else {
                        AlertOP.showResponseAlertOK(mContext, resources.getString(R.string.app_name), dto?.message)
                    }
                }
            }

            override fun onSuccess(dto: GeneralDto?) {
                if (activity == null || view == null) return

                if ("00" == dto?.respCode) {
                    if (mContext is DashboardActivity) {
                        updateSavedLikedArtists()
                    } else {
                        ActivityUtil.launchActivityAndClearAll(mContext, DashboardActivity::class.java)
                    }
                } else {
                    dismissWaitDialog()
                    AlertOP.showResponseAlertOK(mContext, resources.getString(R.string.app_name), dto?.msg)
                }
            }
        })
    }

    /**
     * Refetches the user's liked and followed lists and saves them when the code is "00", so the
     * next visit starts from the new picks. The confirmation dialog appears whether or not the
     * save happened, and its OK removes this fragment.
     */
    internal fun updateSavedLikedArtists() {
        ProfileSharedPref.getUserDetails()?.let {
            it.userId?.let { userId ->
                this.userId = userId
            }
        }
        GetLikedFollowedListsApi(mContext).getLikedFollowedContentLists(countryId, lang, userId,
                object : ICallBackListener<FollowLikeApiResponseDto> {
                    override fun onFailure(dto: ErrorDto?) {
                        dismissWaitDialog()
                        if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                            AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    updateSavedLikedArtists()
                                }
                            })
                        }
                    }

                    override fun onSuccess(dto: FollowLikeApiResponseDto?) {
                        dismissWaitDialog()
                        // The reply is cast to a non-null value and destructured; its third and
                        // fourth components are the response code and the data.
                        val (_, _, respCode, respData) = dto as FollowLikeApiResponseDto
                        if (respCode.equals("00", ignoreCase = true)) {
                            ProfileSharedPref.saveUserLikedFollowedLists(respData)
                        }
                        AlertOP.showResponseAlertOK(mContext, mContext.resources.getString(R.string.app_name), mContext.resources.getString(R.string.liked_artists_updated), object : GeneralDialogListener {
                            override fun onPositiveButtonPressed() {
                                FragmentUtil(mContext as AppCompatActivity).removeCurrentFragment()
                            }

                            override fun onNegativeButtonPressed() {}
                        })
                    }
                })
    }
}
