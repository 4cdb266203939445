/*
 * Drives a search screen that first loads mood sections from the server, showing each as a
 * horizontal playlist row, and then shows keyword results in a four-tab pager. A keyword can come
 * from the keyboard's search action, a tap on a saved history entry, or userSearchKeyword. Each of
 * these routes stores the keyword in the history adapter, shows the progress indicator, sends
 * analytics and calls searchByKeyWord. searchByKeyWord stores the response in searchResponse, and
 * initGui then rebuilds the pager so each tab fragment is created from that shared field.
 * onCreateView must run first, because nearly every method dereferences binding and historyAdapter
 * with !!.
 */
package tv.garnezo.music.modules.search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSearchBinding
import tv.garnezo.music.genericadapters.MoodsPlaylistAdapter
import tv.garnezo.music.genericadapters.SearchHistoryAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.MoodApiResponseDto
import tv.garnezo.music.models.MoodPlaylists
import tv.garnezo.music.models.MoodsRespData
import tv.garnezo.music.models.search.SearchResponse
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.search.responsefragments.SearchAlbumsFragment
import tv.garnezo.music.modules.search.responsefragments.SearchArtistsFragment
import tv.garnezo.music.modules.search.responsefragments.SearchSongsFragment
import tv.garnezo.music.modules.search.responsefragments.TopSearchFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.logSearchEvent
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.home.GetAllMoodsApi
import tv.garnezo.music.webservices.apis.search.SearchApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class SearchFragment : BaseToolbarFragment() {

    companion object {
        private const val VOICE_SEARCH_CODE = 100
        val TAG = "SearchFragment"
    }

    /**
     * Nullable and public. It is set in onCreateView and dereferenced with !! everywhere else, so
     * any use before the view exists throws.
     */
    var binding: FragmentSearchBinding? = null
    /**
     * Holds each mood RecyclerView that received an adapter. renderSections replaces it with a new
     * list on every call.
     */
    private lateinit var adapters: ArrayList<RecyclerView>
    /**
     * Overwritten for every section rendered, so after renderSections it refers only to the last
     * section's title view.
     */
    private lateinit var sectionName: TextView
    /**
     * Assigned in onViewCreated only when no search result is held. renderSections inflates each
     * mood section with it.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Request code checked in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    private val MY_AUDIO_RECORD_PERMISSION_CODE = 1000
    /**
     * Shared by the pager: each tab fragment is built from this field when the adapter creates it.
     * A failed search resets it to null, so the tabs then get null data.
     */
    private var searchResponse: SearchResponse? = null
    private var historyAdapter: SearchHistoryAdapter? = null
    private var lang: String? = null
    private var mContext: Context? = null
    /**
     * Sent with both the search and mood requests. It stays 0, and lang stays null, until a stored
     * configuration is found.
     */
    private var countryId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        setToolbarColorAndBacgroundImage(R.drawable.logo, R.drawable.toolbar_bg)
        hideToolbar()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // The history list is set up here, before applyListeners and onResume run, because both
        // dereference historyAdapter.
        initSearchHistoryRecyclerView()
        return binding?.root
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the host activity, or null if the fragment is detached; the analytics and dialog
        // calls below check it before use.
        mContext = activity

        fireScreenViewEvent()

        // A held result means the view is being recreated for a fragment that already searched, so
        // the pager is rebuilt from that result instead of reloading moods.
        if (this.searchResponse == null) {
            inflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            getAllMoodsApi()
        } else {
            initGui()
        }
        applyListeners()
    }

    /**
     * ask for audio record permission
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun askAudioRecordPermission() {
        // The answer arrives in onRequestPermissionsResult under request code 1000.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), MY_AUDIO_RECORD_PERMISSION_CODE)
    }

    override fun onResume() {
        super.onResume()
        // Reloads history on every resume, so the list reflects what is stored in preferences each
        // time the screen returns.
        getSearchHistory()
    }

    /**
     * Check for audio record permission
     *
     * @return boolean value as per permission status
     */
    private val isAudioRecordPermission: Boolean
        get() = ContextCompat.checkSelfPermission(mContext!!,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        if (requestCode == MY_AUDIO_RECORD_PERMISSION_CODE) {
            // grantResults is empty when the request is interrupted, so that case also falls to
            // the denial toast.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AlertOP.showVoiceRecognitionDialog(childFragmentManager)
            } else {
                Toast.makeText(mContext,
                        "Permission denied to listen your voice!",
                        Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getExtras(extras: ArrayList<Any>?) {

    }

    override fun getTitle(): String {
        return ""
    }

    override fun isShowToolbarIcon(): Boolean {
        return false
    }

    private fun initGui() {
        if (activity == null) {
            return
        }
        // Remembers the selected tab so a new search keeps the user on the same tab; for example,
        // Artists (index 2) stays selected after a re-search.
        val i = binding!!.vpResponse.currentItem

        binding!!.llSerchResponse.visibility = View.VISIBLE
        // Clearing the adapter before setting a new one makes the pager drop its page fragments
        // and request fresh ones built from the current searchResponse.
        binding!!.vpResponse.adapter = null
        binding!!.vpResponse.invalidate()
        val adapter = ResponsePagerAdapter(childFragmentManager)
        binding!!.vpResponse.adapter = adapter
        if (i >= 0) {
            binding!!.vpResponse.currentItem = i
        }
    }

    private fun applyListeners() {

        // searches on enter key or the keyboard's search action
        binding!!.etSearch.setOnEditorActionListener { _, i, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_SEARCH)) {
                val searchText = binding!!.etSearch.text.toString().trim { it <= ' ' }
                if (searchText.isNotEmpty()) {
                    // The cross is hidden and progress shown until the search callback restores
                    // the icons. The text watcher skips icon changes while progress is visible.
                    binding!!.ivCross.visibility = View.GONE
                    binding!!.searchProgress.visibility = View.VISIBLE
                    historyAdapter!!.addSearchHistory(searchText)
                    showSearchHistory(false)
                    searchByKeyWord(searchText, "all")
                    mContext?.let {
                        // Errors from this analytics call are swallowed so the two events after it
                        // still fire.
                        try {
                            FirebaseFunnelEventUtils.searchedEvent(it, searchText, "Content")
                        } catch (ex: Exception){

                        }
                        logSearchEvent(it, searchText)
                        CleverTapEventUtils.searchedEvent(it, searchText, "Content")
                    }
                    hideKeyBoard()
                } else {
                    Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
                }
            }
            // Returning false lets the editor continue its default handling of the action.
            false
        }

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) { 
                val txtInput = binding!!.etSearch.text.toString().trim { it <= ' ' }

                // Filters the history by the trimmed input on every edit, including edits made by
                // setText elsewhere in this class.
                historyAdapter!!.filter.filter(txtInput)
                showSearchHistory(true)

                // While a search runs, the icons are left as the search path set them. onSuccess
                // and onFailure set them again when the search ends.
                if (binding!!.searchProgress.visibility == View.VISIBLE) {
                    return
                }

                if (txtInput.isNotEmpty()) {
                    binding!!.ivCross.visibility = View.VISIBLE
                    binding!!.ivVoiceSearch.visibility = View.GONE
                } else {
                    binding!!.ivCross.visibility = View.GONE
                    binding!!.ivVoiceSearch.visibility = View.VISIBLE
                }
            }
        })

        binding!!.etSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    showSearchHistory(true)
                } else {
                    // Losing focus hides only the list; the clear-all label and the content area
                    // keep their current visibility.
                    binding!!.rvHistory.visibility = View.GONE
                }
            }
        }

        binding!!.ivCross.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clearing the text triggers the text watcher, which shows history when entries
                // exist. showSearchHistory(false) just below hides it again.
                binding!!.etSearch.setText("")
                binding!!.ivVoiceSearch.visibility = View.VISIBLE
                binding!!.llSerchResponse.visibility = View.GONE
                showSearchHistory(false)
                // Reloads the mood sections that are shown before any search.
                getAllMoodsApi()
            }
        })

        binding!!.ivVoiceSearch.setOnClickListener(object : View.OnClickListener {
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onClick(v: View) {

                // The runtime permission is checked on every tap, so revoking it in settings leads
                // back to the request.
                if (isAudioRecordPermission) {
                    AlertOP.showVoiceRecognitionDialog(childFragmentManager)
                } else {
                    askAudioRecordPermission()
                }
            }
        })

        binding!!.tvClearAllHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                historyAdapter!!.deleteAllSearchedItem()
                showSearchHistory(false)
            }
        })
    }

    fun hideKeyBoard() {
        try {
            // Uses the focused view's window token; with nothing focused, nothing is done.
            // requireActivity throws when the fragment is detached, and that exception is caught
            // and printed.
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates one of four result tabs on demand, each fed its slice of searchResponse as read at
     * creation time. fm!! throws if the manager passed is null.
     */
    inner class ResponsePagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        private val NUM_ITEMS = 4
        private val InnerTag = ResponsePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return NUM_ITEMS
        }

        override fun getItem(position: Int): Fragment {

            val fragment: BaseToolbarFragment
            // Positions outside 0..3 fall back to the Top tab.
            fragment = when (position) {
                0 -> TopSearchFragment.newInstance(0, searchResponse)
                1 -> SearchSongsFragment.newInstance(1, searchResponse?.respData?.songs)
                2 -> SearchArtistsFragment.newInstance(2, searchResponse?.respData?.artist)
                3 -> SearchAlbumsFragment.newInstance(3, searchResponse?.respData?.albums)
                else -> TopSearchFragment.newInstance(0, searchResponse)
            }

            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Positions outside 0..3 keep this default title.
            var title = "Top"
            when (position) {
                0 -> title = "Top"
                1 -> title = "Songs"
                2 -> title = "Artists"
                3 -> title = "Albums"
                else -> {
                }
            }
            return title
        }

        val innerTag: String
            get() = InnerTag
    }

    private fun initSearchHistoryRecyclerView() {

        binding!!.rvHistory.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        this.historyAdapter = SearchHistoryAdapter()
        binding!!.rvHistory.layoutManager = layoutManager
        binding!!.rvHistory.adapter = this.historyAdapter

        // The adapter sends a null view to ask for the list to be hidden. Otherwise the text must
        // be non-null, as text!! requires.
        historyAdapter!!.setClickedListener(object : SearchHistoryAdapter.OnItemClicked {
            override fun onItemClicked(v: View?, text: String?) {
                if (v == null) {
                    showSearchHistory(false)
                } else {
                    searchByKeyWord(text!!, "all")
                    if(mContext != null){
                        val ctx = mContext as Context
                        try {
                            FirebaseFunnelEventUtils.searchedEvent(ctx, text, "Content")
                        } catch (ex: Exception){

                        }
                        CleverTapEventUtils.searchedEvent(ctx, text, "Content")
                    }
                    // setText fires the text watcher, which shows history again. The
                    // showSearchHistory(false) call after it hides the list, so this order
                    // matters.
                    binding!!.etSearch.setText(text)
                    binding!!.etSearch.setSelection(binding!!.etSearch.text.length)
                    showSearchHistory(false)
                    // Set after setText so the watcher ran while progress was hidden. These three
                    // lines then hide both icons for the duration of the search.
                    binding!!.searchProgress.visibility = View.VISIBLE
                    binding!!.ivVoiceSearch.visibility = View.GONE
                    binding!!.ivCross.visibility = View.GONE
                    historyAdapter!!.addSearchHistory(text)
                    hideKeyBoard()
                }
            }
        })
    }

    private fun getSearchHistory() {
        // A null result from preferences leaves the adapter's current entries unchanged.
        val searchHistoryArrayList = ProfileSharedPref.getArrayListFromSharedPrefs()
        if (searchHistoryArrayList != null) {
            historyAdapter!!.update(searchHistoryArrayList)
        }
    }

    private fun showSearchHistory(status: Boolean) {

        if (status) {
            // With no entries, showing does nothing and the content area stays visible.
            if (historyAdapter!!.getItemCount() > 0) {
                binding!!.tvClearAllHistory.visibility = View.VISIBLE
                binding!!.rvHistory.visibility = View.VISIBLE
                binding!!.searchContent.visibility = View.GONE
            }
        } else {
            // Hiding always restores the content area, whatever the item count.
            binding!!.tvClearAllHistory.visibility = View.GONE
            binding!!.rvHistory.visibility = View.GONE
            binding!!.searchContent.visibility = View.VISIBLE
        }
    }

    /**
     * Public entry for a keyword supplied from outside the text field, reported to analytics as a
     * voice search. An empty keyword returns at once; a whitespace-only keyword is still written
     * into the field and then reaches the toast.
     */
    fun userSearchKeyword(keyword: String) {
        if (keyword.isEmpty()) return
        // setText runs the text watcher first, while progress is still hidden, so the watcher
        // shows the cross and hides the voice icon. The lines below then hide the history and the
        // cross.
        binding!!.etSearch.setText(keyword)

        val searchText = binding!!.etSearch.text.toString().trim { it <= ' ' }
        if (searchText.isNotEmpty()) {
            historyAdapter!!.addSearchHistory(searchText)
            showSearchHistory(false)
            binding!!.ivCross.visibility = View.GONE
            binding!!.searchProgress.visibility = View.VISIBLE
            searchByKeyWord(searchText, "all")
            this.mContext?.let {
                try {
                    // Analytics receive the untrimmed keyword, while the search itself uses the
                    // trimmed text.
                    FirebaseFunnelEventUtils.searchedEvent(it, keyword, "Voice")
                } catch (ex: java.lang.Exception){

                }
                CleverTapEventUtils.searchedEvent(it, keyword, "Voice")
            }
            this.hideKeyBoard()
        } else {
            Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
        }
    }

    private fun fireScreenViewEvent(){
        mContext?.let {
            FirebaseFunnelEventUtils.screenViewEvent(it, "Search")
            CleverTapEventUtils.screenViewEvent(it, "Search")
        }
    }

    /**
     * Runs a search of the given type; every caller in this class passes "all".
     */
    fun searchByKeyWord(keyword: String, type: String) {
        // The device identifier from DeviceIdentity goes into the ipAddress argument. It is null
        // when the fragment has no context.
        val ipAddress = mContext?.let { DeviceIdentity.getDeviceID(it) }
        val configuration = ConfigSharedPref.getConfiguration()
        // Without a stored configuration, the previous countryId and lang are reused.
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
        }
        SearchApi(activity).search(type, keyword, ipAddress, lang, 0, 60, countryId, object : ICallBackListener<SearchResponse> {
            override fun onSuccess(response: SearchResponse?) {
                binding!!.searchContent.removeAllViews()
                // A null response throws here. Otherwise the response replaces the shared result
                // that initGui's pager reads.
                searchResponse = response!!
                binding!!.searchProgress.visibility = View.GONE
                val txtInput = binding!!.etSearch.text.toString().trim { it <= ' ' }
                // The icons follow the text as it is now, since the user may have edited or
                // cleared it while the request ran.
                if (txtInput.length < 1) {
                    binding!!.ivCross.visibility = View.GONE
                    binding!!.ivVoiceSearch.visibility = View.VISIBLE
                } else {
                    binding!!.ivCross.visibility = View.VISIBLE
                    binding!!.ivVoiceSearch.visibility = View.GONE
                }
                initGui()
            }

            override fun onFailure(serverError: ErrorDto?) {
                // Clearing the result makes the rebuilt pager give every tab null data.
                searchResponse = null
                binding!!.ivCross.visibility = View.VISIBLE
                binding!!.searchProgress.visibility = View.GONE
                if (serverError != null) {
                    // Only a 500 code offers a retry, which reruns the same keyword and type.
                    // Other failures show no message.
                    if (serverError.serverCode == 500) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    searchByKeyWord(keyword, type)
                                }
                            })
                        }
                    }
                }
                binding!!.searchContent.removeAllViews()
                // The pager is still rebuilt, so the results area reflects the cleared result.
                initGui()
            }
        })
    }

    /**
     * get all moods from the server
     */
    private fun getAllMoodsApi() {
        // The wait dialog is dismissed in both callbacks.
        showWaitDialog()
        binding!!.rvHistory.visibility = View.GONE
        binding!!.searchContent.removeAllViews()
        val configuration = ConfigSharedPref.getConfiguration()
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang

        }
        GetAllMoodsApi(mContext).getMoods(countryId,
                lang, object : ICallBackListener<MoodApiResponseDto> {
            override fun onSuccess(response: MoodApiResponseDto?) {
                dismissWaitDialog()
                // A respCode of "00", in any letter case, marks success. Any other code shows the
                // server's msg in an alert titled with the app name.
                if (response!!.respCode.equals("00", ignoreCase = true)) {
                    val respData = response.respData
                    renderSections(respData)
                } else {
                    mContext?.let {
                        AlertOP.showResponseAlertOK(it, mContext!!.getString(R.string.app_name), response.msg)
                    }
                }
            }

            override fun onFailure(serverError: ErrorDto?) {
                dismissWaitDialog()
                if (serverError != null) {
                    // Only a 500 code offers a retry, which calls this method again and reopens
                    // the wait dialog.
                    if (serverError.serverCode == 500) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getAllMoodsApi()
                                }
                            })
                        }
                    }

                }
            }
        })
    }

    private fun renderSections(respData: List<MoodsRespData>) {
        // adapters is reset before the guard, so an early return still leaves it empty.
        adapters = ArrayList()

        // Stops rendering when the fragment lost its context or was detached while the request
        // ran.
        if (mContext == null || !isAdded) return
        binding!!.userSearchContentContainer.removeAllViews()
        binding!!.userSearchContentContainer.invalidate()
        // Each mood section becomes one inflated layout_media block with a title and a horizontal
        // list. For example, three sections where one has an empty playlist add two blocks.
        for (i1 in respData.indices) {
            val respData = respData[i1]
            val view = inflater.inflate(R.layout.layout_media, null)
            sectionName = view.findViewById(R.id.tvSectionName)
            sectionName.text = respData.title
            // The list lives in a ViewStub, so the stub must be inflated before rvMediaList can be
            // found.
            val rv = view.findViewById<ViewStub>(R.id.rvStub).inflate().findViewById<RecyclerView>(R.id.rvMediaList)
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Converts the spacing dimension to whole pixels for the item decoration.
            val i2 = mContext!!.resources.getDimension(R.dimen._2sdp).toInt()
            rv.addItemDecoration(SpacesItemDecoration(i2))
            // Nested scrolling is turned off for each horizontal list inside the vertical
            // container.
            ViewCompat.setNestedScrollingEnabled(rv, false)
            val playlists = respData.moodPlaylists
            // Sections with a null or empty playlist are skipped entirely and never added to the
            // container.
            if (playlists != null && !playlists.isEmpty()) {
                val adapter = MoodsPlaylistAdapter(mContext!!, playlists as MutableList<MoodPlaylists>, false)
                rv.adapter = adapter
                adapters.add(rv)
                binding!!.userSearchContentContainer.addView(view)
                binding!!.userSearchContentContainer.invalidate()
                adapter.setOnItemClickListener(object : MoodsPlaylistAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int, data: MoodPlaylists?) {
                        // Any exception here, such as null data or a host that is not an
                        // AppCompatActivity, is swallowed and the tap does nothing.
                        try {
                            // Extras are passed by position in this order: playlist name, id,
                            // moodId, categoryId, startIndex. They go to a new MoodDetailsFragment
                            // pushed through FragmentUtil.
                            val list = ArrayList<Any?>()
                            list.add(data!!.playlistName)
                            list.add(data.id)
                            list.add(data.moodId)
                            list.add(data.categoryId)
                            list.add(data.startIndex)
                            FragmentUtil((activity as AppCompatActivity?)!!).addNextFragment(MoodDetailsFragment().addExtras(list))
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        }
    }
}
