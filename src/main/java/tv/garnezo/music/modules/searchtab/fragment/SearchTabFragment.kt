/*
 * Drives the search tab: on view creation it reads country, language and user id from stored
 * preferences, wires the search field and icon listeners, then loads search sections and, after
 * that call succeeds, trending content. A query submitted by the keyboard action, the filter sheet
 * or userSearchKeyword hides the browse lists, shows a progress indicator and calls
 * searchByKeyWord, whose grouped results the nested SearchPagerAdapter turns into tabs.
 * showTrendingContent and showSearchResultsView both write the visibility of the cross icon, voice
 * icon, section list, trending list and tab pager, and each overwrites what the other set, so
 * their call order decides the screen. binding and mContext must be set in onCreateView and
 * onViewCreated before any listener or callback runs, since most uses dereference them with !!.
 */
package tv.garnezo.music.modules.searchtab.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zallalor.timber.MusicPlayer

import tv.garnezo.music.R
import tv.garnezo.music.changeTintForVector
import com.raltevia.presentation_common.show
import tv.garnezo.music.databinding.FragmentSearchTabBinding
import tv.garnezo.music.genericadapters.SearchSectionAdapter
import tv.garnezo.music.genericadapters.TrendingContentAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.models.search.RespData
import tv.garnezo.music.models.search.SearchResponseNew
import com.dornenix.presentation_settings.fragments.SettingsFragment as MyAccountFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabAlbumFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabArtistFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabBaseFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabPlaylistFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabSongFragment
import tv.garnezo.music.modules.searchtab.tab.SearchTabTopFragment
import tv.garnezo.music.modules.searchtab.util.CategorySharedPref
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.KeyboardOp
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logSearchEvent
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.search.SearchApiNew
import tv.garnezo.music.webservices.apis.search.SearchSectionApi
import tv.garnezo.music.webservices.apis.search.TrendingContentApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Hosts the search screen inside the toolbar base fragment, although the toolbar is hidden once
 * the view is inflated.
 */
class SearchTabFragment : BaseToolbarFragment() {

    val TAG = SearchTabFragment::class.java.simpleName

    /**
     * Set in onCreateView; listeners and network callbacks use it with !!, so they assume the
     * layout has already been inflated.
     */
    var binding: FragmentSearchTabBinding? = null

    /**
     * Request code sent with the RECORD_AUDIO request and matched again in
     * onRequestPermissionsResult.
     */
    private val MY_AUDIO_RECORD_PERMISSION_CODE = 1000

    /**
     * Created on the first successful search and reused after that, so the same instance stays
     * attached to viewPager and tabLayout.
     */
    private var searchPagerAdapter: SearchPagerAdapter? = null

    /**
     * Assigned from the activity in onViewCreated; getSearchSectionsApi and several click handlers
     * dereference it with !!, so it must be set before they run.
     */
    var mContext: Context? = null

    /**
     * Both list adapters are built on the first load and then cleared and refilled on later loads,
     * rather than replaced.
     */
    private var sectionAdapter: SearchSectionAdapter? = null
    private var trendingContentAdapter: TrendingContentAdapter? = null

    /**
     * Sent with section, trending and search requests; overwritten from the stored configuration
     * in initData and again in getTrendingContentApi.
     */
    private var countryId: Int = 0

    /**
     * Filled from the stored user details in initData and sent with section and search requests.
     */
    private var userId: String = ""

    /**
     * Replaced by the configured default language when a configuration is stored.
     */
    private var lang: String = "en"

    /**
     * Called only on API 23 and above, guarded in the voice-search click handler; the answer comes
     * back through onRequestPermissionsResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun askAudioRecordPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            MY_AUDIO_RECORD_PERMISSION_CODE
        )
    }


    override fun getTitle(): String
        = "Search"

    override fun isShowToolbarIcon(): Boolean {
        return false
    }

    /**
     * Opens the wait dialog and asks for the first 20 sections (offset 0). On success it fills the
     * grid when the list is non-empty and then chains getTrendingContentApi, which closes the
     * dialog. On failure it closes the dialog here and, only for server codes 500 or 502, offers
     * an alert whose positive button repeats this whole call.
     */
    private fun getSearchSectionsApi() {
        showWaitDialog()
        mContext!!.let {
            SearchSectionApi(it)
                .getSearchSections(
                    countryId,
                    lang,
                    0,
                    20,
                    userId,
                    object :
                        ICallBackListener<GetPlayListContentResponse> {
                        override fun onFailure(dto: ErrorDto?) {
                            dismissWaitDialog()
                            // Other failure codes just close the dialog, with no alert and no
                            // retry.
                            if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                                mContext?.let {
                                    AlertOP.showInternetAlert(
                                        it,
                                        object : ConfirmOrCancelDialogListener {
                                            override fun onPositiveButtonPressed() {
                                                getSearchSectionsApi()
                                            }
                                        })
                                }
                            }
                        }

                        override fun onSuccess(response: GetPlayListContentResponse?) {
                            response?.respData?.let {
                                // Trending content is requested once the sections response
                                // arrives, even when it is empty. A failed sections response
                                // leaves trending unloaded.
                                if (response.respData.size > 0) {
                                    initSearchSection(response.respData)
                                }
                            }
                            // The wait dialog opened above stays visible until this second request
                            // finishes, because only its callbacks dismiss it.
                            getTrendingContentApi()
                        }
                    }
                )
        }
    }

    /**
     * Re-reads the stored configuration first, so the request uses the latest country and
     * language; asks for 20 trending items from offset 0.
     */
    private fun getTrendingContentApi() {
        ConfigSharedPref.getConfiguration()?.let {
            countryId = it.countryId
            lang = it.defaultLang
        }
        mContext!!.let {
            TrendingContentApi(it).getTrendingContent(countryId, lang, 0, 20, object :
                ICallBackListener<GetPlayListContentResponse> {
                override fun onFailure(dto: ErrorDto?) {
                    dismissWaitDialog()
                    if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(
                                it,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        getTrendingContentApi()
                                    }
                                })
                        }
                    }
                }

                override fun onSuccess(response: GetPlayListContentResponse?) {
                    // Closes the wait dialog opened in getSearchSectionsApi, whether or not any
                    // items came back.
                    dismissWaitDialog()
                    response?.respData?.let {
                        if (response.respData.size > 0) {
                            // initTrendingContent builds its adapter with mContext!!, so the list
                            // is only built while a context is held.
                            if (mContext != null) {
                                initTrendingContent(response.respData)
                            }

                        }
                    }
                }
            })
        }
    }

    /**
     * Must run before getSearchSectionsApi, since that request sends countryId, lang and userId.
     */
    private fun initData() {
        ConfigSharedPref.getConfiguration()?.let {
            countryId = it.countryId
            lang = it.defaultLang
        }

        ProfileSharedPref.getUserDetails()?.let {
            userId = it.userId
        }
    }

    private fun initListeners() {

        // Opens the settings screen through FragmentUtil; the cast requires the held context to be
        // an AppCompatActivity.
        binding?.ivSettings?.setOnClickListener {
            mContext?.let {
                val extras = ArrayList<Any>()
                extras.add(2)
                FragmentUtil(it as AppCompatActivity).gotoNextFragment(MyAccountFragment())
            }
        }

        // A tap on the field switches to trending mode; showTrendingContent(true) shows the
        // trending list only when it already has items, while the icon swap above happens
        // regardless.
        binding!!.etSearch.setOnClickListener {
            binding!!.ivCross.visibility = VISIBLE
            binding!!.ivVoiceSearch.visibility = GONE
            showTrendingContent(true)
        }

        binding!!.etSearch.setOnEditorActionListener { _, action, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || action == EditorInfo.IME_ACTION_SEARCH)) {
                val query = binding!!.etSearch.text.toString().trim()
                if (query.isNotEmpty()) {
                    binding!!.ivCross.visibility = GONE
                    binding!!.searchProgress.visibility = VISIBLE
                    showTrendingContent(false)
                    // showTrendingContent(false) has just made the section list visible again, so
                    // it is hidden here for the duration of the search.
                    binding!!.llSearchSectionContent.visibility = GONE
                    binding!!.llTrendingContent.visibility = GONE
                    searchByKeyWord(query, "all")

                    mContext?.let {
                        FirebaseFunnelEventUtils.searchedEvent(it, query, "Content")
                        logSearchEvent(it, query)
                        CleverTapEventUtils.searchedEvent(it, query, "Content")
                    }
                    hideKeyBoard()
                } else {
                    Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
                }
            }
            // Returning false lets the editor's default action handling run as well.
            false
        }

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The predicate strips spaces and control characters at both ends, so
                // whitespace-only text counts as empty.
                val text = binding!!.etSearch.text.toString().trim { it <= ' ' }
                // Icons are left alone while a search is in progress, keeping the cross hidden
                // next to the progress indicator until the request ends.
                if (binding!!.searchProgress.visibility != View.VISIBLE) {
                    if (text.isNotEmpty()) {
                        binding!!.ivCross.visibility = View.VISIBLE
                        binding!!.ivVoiceSearch.visibility = View.GONE
                    } else {
                        binding!!.ivCross.visibility = View.GONE
                        binding!!.ivVoiceSearch.visibility = View.VISIBLE
                    }
                }

            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })

        // Gaining focus shows trending content; losing it returns to the section list.
        binding!!.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showTrendingContent(true)
                } else {
                    showTrendingContent(false)
                }
            }


        // Shows the voice dialog when recording is already allowed; otherwise requests the
        // permission. Below API 23 permissions are granted at install, so the first branch applies
        // there.
        binding!!.ivVoiceSearch.setOnClickListener {
            if (isAudioRecordPermission()) {
                AlertOP.showVoiceRecognitionDialog(childFragmentManager)
            } else {
                //Permission not granted, request the permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askAudioRecordPermission()
                }
            }
        }

        // Clears the query, hides the keyboard and returns to the section list;
        // showSearchResultsView(false) also empties the pager adapter's lists.
        binding!!.ivCross.setOnClickListener {
            binding!!.etSearch.setText("")
            KeyboardOp.hide(mContext, binding!!.etSearch)
            showSearchResultsView(false)
        }

        binding?.ivFilter?.setOnClickListener {
            // The sheet's callback passes a boolean; only when it is true is the icon retinted and
            // the current query rerun with the newly saved filters.
            AlertOP.showSearchFilterBottomSheet(mContext!!) {
                if (it) {
                    // Accent tint marks that at least one category filter is saved; with none
                    // saved the icon goes back to white.
                    if (CategorySharedPref.savedCategoriesSize > 0) {
                        binding?.ivFilter?.let {
                            it.changeTintForVector(R.color.colorAccent)
                        }
                    } else {
                        binding?.ivFilter?.let {
                            it.changeTintForVector(R.color.white)
                        }
                    }
                    val query = binding?.etSearch?.text.toString().trim()
                    if (query.isNotEmpty()) {
                        binding?.ivCross?.visibility = GONE
                        binding?.searchProgress?.visibility = VISIBLE
                        showTrendingContent(false)
                        binding?.llSearchSectionContent?.visibility = GONE
                        binding?.llTrendingContent?.visibility = GONE
                        searchByKeyWord(
                            query, "all"
                        )

                        mContext?.let {
                            FirebaseFunnelEventUtils.searchedEvent(it, query, "Content")
                            logSearchEvent(it, query)
                            CleverTapEventUtils.searchedEvent(it, query, "Content")
                        }
                        hideKeyBoard()
                    } else {
                        Toast.makeText(
                            mContext, "Please enter some text", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }


    /**
     * Returns early when detached, because the adapter is built on childFragmentManager. Otherwise
     * it shows the results area and rebuilds the tabs from this response.
     */
    private fun initSearchResults(searchResponse: ArrayList<RespData>) {
        if (activity == null || !isAdded) return
        showSearchResultsView(true)

        // The adapter and the tab layout binding are set up once, together, so later searches only
        // swap the tab contents.
        if (searchPagerAdapter == null) {
            searchPagerAdapter = SearchPagerAdapter(childFragmentManager)
            binding?.viewPager?.adapter = searchPagerAdapter
            binding?.tabLayout?.setupWithViewPager(binding!!.viewPager)
        }

        // setUpTabs appends to the adapter's lists, so clearing first keeps tabs from the previous
        // search from piling up.
        searchPagerAdapter?.clearAll()
        searchPagerAdapter?.setSearchResponse(searchResponse)
        searchPagerAdapter?.setUpTabs()
    }

    /**
     * Shows the section container and lays sections out in a two-column grid; on later calls the
     * existing adapter is emptied and refilled.
     */
    private fun initSearchSection(contentDataDto: ArrayList<ContentDataDto>) {
        binding!!.llSearchSectionContent.visibility = VISIBLE
        if (sectionAdapter == null) {
            sectionAdapter = SearchSectionAdapter(mContext!!, contentDataDto)
        } else {
            sectionAdapter?.clear()
            sectionAdapter?.addItems(contentDataDto)
        }

        val gridLayoutManager = GridLayoutManager(mContext, 2)
        binding?.rvSections?.addItemDecoration(SpacesItemDecoration(12))
        binding!!.rvSections.run {
            layoutManager = gridLayoutManager
            adapter = sectionAdapter
        }
        // The click listener captures this same list, so click positions map to the sections just
        // loaded.
        initSearchSectionListner(contentDataDto)
    }

    private fun initSearchSectionListner(sections: ArrayList<ContentDataDto>) {
        sectionAdapter?.setOnItemClickListener(object :
            SearchSectionAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                // Positions beyond the captured list are ignored rather than indexed.
                if (sections.size > pos) {
                    val sectionName = sections[pos].title
                    mContext?.let {
                        FirebaseFunnelEventUtils.screenViewEvent(
                            it, "Best of $sectionName from Search"
                        )
                        CleverTapEventUtils.screenViewEvent(
                            it, "Best of $sectionName from Search"
                        )
                    }

                    val extras = ArrayList<Any?>()
                    extras.add(sectionName)
                    extras.add(sections[pos].totalContent)
                    extras.add(sections[pos].contentThumbnailList?.mobileSquare)
                    extras.add(sections[pos].totalFollowers)
                    extras.add(sections[pos].isFollowed)
                    extras.add(false)
                    extras.add(sections[pos].id)
                    extras.add(null)
                    extras.add(false)
                    extras.add(true)

                    (activity as AppCompatActivity).run {
                        FragmentUtil(this).addNextFragment(
                            PlayListDetailsFragment().apply {
                                arguments = PlayListDetailsFragmentArgs(sections[pos].id.toLong()).toBundle()
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * Fills the vertical trending list, reusing the adapter on later loads the same way
     * initSearchSection does.
     */
    private fun initTrendingContent(contentDataDto: ArrayList<ContentDataDto>) {

        // Only the RecyclerView is made visible here; whether its container llTrendingContent
        // shows is decided by showTrendingContent.
        binding!!.rvTrending.visibility = VISIBLE
        if (trendingContentAdapter == null) {
            trendingContentAdapter = TrendingContentAdapter(mContext!!, contentDataDto)
        } else {
            trendingContentAdapter?.clear()
            trendingContentAdapter?.addAll(contentDataDto)
        }

        binding!!.rvTrending.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.rvTrending?.addItemDecoration(SpacesItemDecoration(10))
        binding!!.rvTrending.adapter = trendingContentAdapter
        initTrendingContentListener(contentDataDto)
    }

    /**
     * A video item is played on its own through playVideoNow. Any other item starts an audio queue
     * made of every non-video item in list order, beginning at the clicked one. Example: [A audio,
     * V video, B audio] with B clicked gives queue [A, B] and start index 1.
     */
    private fun initTrendingContentListener(trendingContent: ArrayList<ContentDataDto>) {
        trendingContentAdapter?.setOnItemClickListener(object :
            TrendingContentAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                hideKeyBoard()

                val contentDataDto = trendingContent[position]

                mContext?.let {
                    CleverTapEventUtils.trendingContentPlayedEvent(
                        it, contentDataDto.contentTitle, contentDataDto.artistTitle
                    )
                    FirebaseFunnelEventUtils.trendingContentPlayed(
                        it, contentDataDto.contentTitle, contentDataDto.artistTitle
                    )
                }

                if (contentDataDto.contentType == "VIDEO") {
                    playVideoNow(contentDataDto)
                } else {
                    val audioItems = ArrayList<ContentDataDto>()
                    trendingContent.map { item ->
                        if (item.contentType != "VIDEO") {
                            audioItems.add(item)
                        }
                    }
                    // indexOf returns the first element equal to the clicked item, so duplicates
                    // start at the earlier copy.
                    val selectedContent = audioItems.indexOf(contentDataDto)
                    playSong(audioItems, selectedContent)
                }
            }
        })
    }

    private fun isAudioRecordPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext!!, android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            MY_AUDIO_RECORD_PERMISSION_CODE -> {
                // Only the first result is read because a single permission was requested; an
                // empty result array, as when the request is cancelled, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlertOP.showVoiceRecognitionDialog(childFragmentManager)
                } else {
                    Toast.makeText(
                        mContext, "Permission denied to listen your voice!", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Hands the queue and the start index to MusicPlayer.playSingle.
     */
    private fun playSong(contents: ArrayList<ContentDataDto>, pos: Int) {
        MusicPlayer.playSingle(contents, pos)
    }

    /**
     * For VIDEO content the item's own contentId is the video id; otherwise its videoId field is
     * used. Album id, false and the video id are passed as extras in that order. The
     * case-insensitive check still matches the exact "VIDEO" items that the trending click handler
     * sends here.
     */
    private fun playVideoNow(content: ContentDataDto?) {
        content?.let {
            val isVideo = content.contentType.equals("VIDEO", true)
            val videoId = if (isVideo) content.contentId else content.videoId
            val extras = ArrayList<Any>()
            extras.add(content.albumId)
            extras.add(false)
            extras.add(videoId)
            (mContext as AppCompatActivity).run {
                FragmentUtil(this).gotoPlayerFragment(VideoFragment().addExtras(extras))
            }
        }
    }

    /**
     * Sends the saved category and subcategory ids as comma-joined strings, for example ids 3 and
     * 7 become "3,7", together with type, keyword, language, country and user, asking for 60
     * results from offset 0. Both callbacks hide the progress indicator that the callers showed.
     */
    internal fun searchByKeyWord(keyword: String, type: String) {
        val savedCategoryIds = CategorySharedPref.savedCategoriesIds.joinToString(",")
        val savedSubCategoryIds = CategorySharedPref.savedSubCategoriesIds.joinToString(",")
        Log.d(TAG, "searchByKeyWord: $savedCategoryIds")
        Log.d(TAG, "searchByKeyWord: $savedSubCategoryIds")
        SearchApiNew(activity).search(
            type,
            keyword,
            lang,
            0,
            60,
            countryId,
            userId,
            savedCategoryIds,
            savedSubCategoryIds,
            object :
                ICallBackListener<SearchResponseNew> {
                override fun onFailure(dto: ErrorDto?) {
                    // A failure brings the cross icon back; the retry alert appears only for
                    // server code 500, unlike the section and trending calls, which also retry on
                    // 502.
                    binding!!.ivCross.visibility = VISIBLE
                    binding!!.searchProgress.visibility = GONE
                    if (dto?.serverCode == 500) {
                        mContext?.let {
                            AlertOP.showInternetAlert(
                                it,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        searchByKeyWord(keyword, type)
                                    }
                                })
                        }
                    }
                }

                override fun onSuccess(srn: SearchResponseNew?) {
                    binding!!.searchProgress.visibility = GONE
                    // Icons follow the text currently in the field, which the user may have edited
                    // while the request was running.
                    if (binding!!.etSearch.text.toString().trim { it <= ' ' }.isEmpty()) {
                        binding!!.ivCross.visibility = GONE
                        binding!!.ivVoiceSearch.visibility = VISIBLE
                    } else {
                        binding!!.ivCross.visibility = VISIBLE
                        binding!!.ivVoiceSearch.visibility = GONE
                    }
                    // A null or empty result shows the server message in an OK alert titled with
                    // the app name and leaves the tabs untouched; otherwise the tabs are rebuilt.
                    if (srn?.respData.isNullOrEmpty()) {
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it, it.resources.getString(R.string.app_name), srn?.msg
                            )
                        }
                    } else {
                        initSearchResults(srn!!.respData)
                    }
                }
            })
    }

    /**
     * Always empties the adapter's lists first, then runs showTrendingContent(false), which brings
     * back the section list. Showing results then hides the sections and reveals the filter icon,
     * tabs and pager; hiding them keeps the sections and hides the tabs and pager.
     */
    private fun showSearchResultsView(showResults: Boolean) {
        searchPagerAdapter?.clearAll()
        showTrendingContent(false)
        if (showResults) {
            binding?.ivFilter?.show()
            binding?.llSearchSectionContent?.visibility = GONE
            binding?.tabLayout?.visibility = VISIBLE
            binding?.viewPager?.visibility = VISIBLE
        } else {
            binding?.llSearchSectionContent?.visibility = VISIBLE
            binding?.tabLayout?.visibility = GONE
            binding?.viewPager?.visibility = GONE
        }
    }

    /**
     * The true branch first goes through showSearchResultsView(false), which calls back into the
     * false branch, so the screen is reset to sections before switching to trending. The false
     * branch makes no further calls, so this never loops. With no adapter or no trending items the
     * screen stays on sections.
     */
    internal fun showTrendingContent(show: Boolean) {
        if (show) {
            showSearchResultsView(false)
            trendingContentAdapter?.let {
                if (it.itemCount > 0) {
                    binding!!.llTrendingContent.visibility = VISIBLE
                    binding!!.llSearchSectionContent.visibility = GONE
                    binding!!.ivCross.visibility = VISIBLE
                    binding!!.ivVoiceSearch.visibility = GONE
                }
            }
        } else {
            binding!!.llTrendingContent.visibility = GONE
            binding!!.llSearchSectionContent.visibility = VISIBLE
            binding!!.ivVoiceSearch.visibility = VISIBLE
            binding!!.ivCross.visibility = GONE
        }
    }

    /**
     * mContext is set before initData, initListeners and the section request, so those calls find
     * the context and configuration they need.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            mContext = activity
            FirebaseFunnelEventUtils.screenViewEvent(mContext!!, "Search")
            CleverTapEventUtils.screenViewEvent(mContext!!, "Search")
        }
        initData()
        initListeners()
        getSearchSectionsApi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before hideToolbar, and its root becomes the fragment's view.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_tab, container, false
        )
        hideToolbar()
        return binding?.root
    }

    /**
     * Hides the keyboard for whichever view has focus and does nothing when no view has it.
     * requireActivity throws when the fragment is detached; that and any other exception are
     * caught and only printed.
     */
    fun hideKeyBoard() {
        try {
            //Hide the keyboard here
            val view: View? = requireActivity().currentFocus
            if (view != null) {
                val imm: InputMethodManager? =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getExtras(extras: ArrayList<Any>?) {
        TODO("Not yet implemented")
    }

    /**
     * Calls CategorySharedPref.clearSavedCategoryIds before the base class teardown.
     */
    override fun onDestroy() {
        CategorySharedPref.clearSavedCategoryIds()
        super.onDestroy()
    }

    /**
     * Runs a search for a query supplied from outside the field, logged as a voice search. An
     * empty query returns silently; whitespace-only text passes that check, trims to empty and
     * shows the toast.
     */
    fun userSearchKeyword(query: String) {
        if (query.isEmpty()) {
            return
        }

        binding!!.etSearch.setText(query)
        val searchText = binding!!.etSearch.text.toString().trim { it <= ' ' }
        if (searchText.isNotEmpty()) {
            showTrendingContent(false)
            binding!!.ivCross.visibility = GONE
            binding!!.searchProgress.visibility = VISIBLE
            searchByKeyWord(searchText, "all")

            mContext?.let {
                FirebaseFunnelEventUtils.searchedEvent(it, query, "Voice")
                CleverTapEventUtils.searchedEvent(it, query, "Voice")
            }
            hideKeyBoard()
        } else {
            Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Pages per result type. tabList and tabTitles grow and shrink together, and searchResponse
     * holds the raw groups that setUpTabs reads.
     */
    class SearchPagerAdapter(fragmentManager: FragmentManager?) :
        FragmentStatePagerAdapter(fragmentManager!!) {

        val tabList: ArrayList<SearchTabBaseFragment> = ArrayList()

        private val searchResponse: ArrayList<RespData> = ArrayList()

        private val tabTitles: ArrayList<CharSequence> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return tabList[position]
        }

        override fun getCount(): Int {
            return tabList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles are kept in step with tabList, so each title belongs to its tab. Indexes
            // past the end give an empty title.
            return if (tabTitles.size > position) tabTitles[position]
            else ""
        }

        /**
         * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
         * so rebuilt tabs replace the old fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not alter it.
         */
        fun setSearchResponse(response: ArrayList<RespData>) {
            searchResponse.clear()
            searchResponse.addAll(response)
        }

        /**
         * Makes one tab for each group that has data and a known type, taking the group's title,
         * so there can be fewer tabs than groups. Example: TOP with 3 items, SONGS with none and
         * ALBUMS with 2 give two tabs, TOP then ALBUMS. Tabs are appended, so clearAll must run
         * first. With no groups it returns before notifyDataSetChanged.
         */
        fun setUpTabs() {
            if (searchResponse.isEmpty()) return
            for (item in searchResponse) {
                var fragment: BaseFragment? = null
                val extras = ArrayList<Any>()
                if (item.data.isNotEmpty()) {
                    extras.add(item.data)
                    Log.d("", "setUpTabs: $item")
                    fragment = when (item.type) {
                        SearchResponseType.TOP.value -> {
                            SearchTabTopFragment()
                        }
                        SearchResponseType.SONGS.value -> {
                            SearchTabSongFragment()
                        }

                        SearchResponseType.PLAYLISTS.value -> {
                            SearchTabPlaylistFragment()
                        }

                        SearchResponseType.ALBUMS.value -> {
                            SearchTabAlbumFragment()
                        }

                        SearchResponseType.ARTISTS.value -> {
                            SearchTabArtistFragment()
                        }
                        else -> {
                            null
                        }
                    }

                    if (fragment == null) continue
                    // The group's data list is the only extra passed to the tab fragment.
                    fragment.addExtras(extras)

                    tabList.add(fragment)
                    tabTitles.add(item.title)
                } else {
                    continue
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Empties all three lists without notifying the pager; the notifyDataSetChanged at the end
         * of setUpTabs happens only when there are groups to build.
         */
        fun clearAll() {
            searchResponse.clear()
            tabList.clear()
            tabTitles.clear()
        }
    }
}
