/*
 * Implements a search screen that first loads browseable search sections into a two-column grid,
 * then loads trending content into a vertical list, and runs keyword searches whose grouped
 * results are inflated off the main thread into one block per group. Typing, voice input and the
 * clear icon switch between three containers: sections, trending content and search results.
 * Result groups of type Top, Songs, Artists and Albums each get their own adapter. Their clicks
 * either open a detail screen by numeric id or fetch a stream link and pass a one-item list to the
 * player. getTrendingContent is started only from getSearchSections' success path, so trending
 * content never loads while the section request keeps failing.
 */
package tv.garnezo.music.modules.search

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
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalor.timber.MusicPlayer

import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSearchNewBinding
import tv.garnezo.music.genericadapters.SearchAlbumsAdapter
import tv.garnezo.music.genericadapters.SearchArtistAdapter
import tv.garnezo.music.genericadapters.SearchSectionAdapter
import tv.garnezo.music.genericadapters.SearchSongsAdapter
import tv.garnezo.music.genericadapters.SearchTopAdapter
import tv.garnezo.music.genericadapters.TrendingContentAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.models.search.RespData
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.models.search.SearchResponseNew
import com.dornenix.presentation_settings.fragments.SettingsFragment as MyAccountFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment
import com.dornenix.presentation_album.fragments.ArtistDetailsFragment
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.modules.searchtab.util.CategorySharedPref
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.KeyboardOp
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logSearchEvent
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.search.SearchApiNew
import tv.garnezo.music.webservices.apis.search.SearchSectionApi
import tv.garnezo.music.webservices.apis.search.TrendingContentApi
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Search screen fragment that owns the view binding, the shared request parameters and the
 * adapters for sections and trending content; keyword results are rebuilt from scratch on every
 * search.
 */
@Deprecated("new search fragment is SearchTabFragment")
class SearchFragmentNew : BaseToolbarFragment() {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    private val MY_AUDIO_RECORD_PERMISSION_CODE = 1000

    /**
     * countryId and lang are reloaded from the stored configuration before each request; if no
     * configuration is stored, the previous values (initially 0 and null) are sent.
     */
    private var countryId = 0
    private var lang: String? = null
    /**
     * Filled from the stored profile in getSearchSections; getSongContent and searchByKeyWord use
     * their own local userId instead of this field.
     */
    private var userId: String = ""
    /**
     * Being non-null with at least one item is the only condition under which
     * showTrendingContent(true) reveals the trending container.
     */
    private var trendingContentAdapter: TrendingContentAdapter? = null
    private var sectionAdapter: SearchSectionAdapter? = null
    /**
     * Assigned in onViewCreated; renderSearch uses it, so a search result that arrives before that
     * point would throw UninitializedPropertyAccessException.
     */
    private lateinit var inflater: AsyncLayoutInflater
    /**
     * sectionName and viewAll are overwritten by every rendered result block, so after a search
     * they refer to the views of the last block rendered.
     */
    private lateinit var sectionName: TextView
    private lateinit var viewAll: TextView
    /**
     * Holds the last successful search response and is reset to null when a search fails.
     */
    private var searchResponse: SearchResponseNew? = null
    /**
     * Set in onCreateView; most handlers dereference it with !!, so they throw if they run while
     * it is null.
     */
    var binding: FragmentSearchNewBinding? = null

    override fun getTitle(): String
        = "Search"

    override fun isShowToolbarIcon(): Boolean
        = false

    /**
     * Set to the hosting activity in onViewCreated; later code force-unwraps it and casts it to
     * AppCompatActivity for navigation.
     */
    internal var mContext: Context? = null

    /**
     * Arguments passed through the base class are ignored by this screen.
     */
    override fun getExtras(args: ArrayList<Any>?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar is configured and then hidden at once, so this screen shows its own search
        // bar from the layout instead.
        setToolbarColorAndBacgroundImage(R.drawable.logo, R.drawable.toolbar_bg)
        hideToolbar()
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_new,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is assigned only when an activity is attached; the !! on the next lines assumes
        // this always succeeded.
        getActivity()?.let {
            mContext = it
            FirebaseFunnelEventUtils.screenViewEvent(it, "Search")
            CleverTapEventUtils.screenViewEvent(mContext!!, "Search")
        }
        inflater = AsyncLayoutInflater(mContext!!)
        // The sections request starts before the listeners are attached; its success path in turn
        // starts the trending request.
        getSearchSections()
        applyListeners()
    }

    /**
     * Attaches the click, editor action, text change and focus listeners of the search views.
     */

    private fun applyListeners() {

        // Opens the account screen; the cast requires the context to be an AppCompatActivity.
        binding?.ivSettings?.setOnClickListener { view ->
            mContext?.let {
                val bundle: ArrayList<Any?> = ArrayList<Any?>()
                bundle.add(2)
                FragmentUtil((it as AppCompatActivity)).gotoNextFragment(MyAccountFragment())
            }
        }

        /**
         * search box touch listener
         */
        binding!!.etSearch.setOnClickListener {
            // Tapping the box swaps the voice icon for the clear icon and shows trending content
            // when some has been loaded.
            binding!!.ivCross.visibility = View.VISIBLE
            binding!!.ivVoiceSearch.visibility = View.GONE
            showTrendingContent(true)
        }
        // The search runs only when a KeyEvent is delivered and it is Enter or the action is IME
        // search; returning false at the end leaves the default editor handling in place.
        binding!!.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                val keyword = binding!!.etSearch.text.toString().trim()
                // Input made only of spaces, such as "   ", trims to an empty string and produces
                // the toast instead of a request.
                if (keyword.length > 0) {
                    binding!!.ivCross.visibility = View.GONE
                    // A visible progress bar tells afterTextChanged to stop toggling the icons
                    // until the response arrives.
                    binding!!.searchProgress.visibility = View.VISIBLE
                    showTrendingContent(false)
                    binding!!.llSearchSectionContent.visibility = View.GONE
                    binding!!.llTrendingContent.visibility = View.GONE
                    // Old result blocks are removed first; otherwise the new blocks would be
                    // appended below the previous results.
                    binding!!.llSearchData.removeAllViews()
                    binding!!.llSearchData.invalidate()
                    binding!!.llSearchData.visibility = View.GONE
                    // Always searches with type "all"; per-type filtering is done by the group
                    // type in each response.
                    searchByKeyWord(keyword, "all")
                    mContext?.let {
                        FirebaseFunnelEventUtils.searchedEvent(it, keyword, "Content")
                        logSearchEvent(it, keyword)
                        CleverTapEventUtils.searchedEvent(it, keyword, "Content")
                    }
                    hideKeyBoard()
                } else {
                    Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps exactly one of the clear and voice icons visible: clear when there is
            // non-blank text, voice when it is blank, but only while no search is pending.
            override fun afterTextChanged(s: Editable?) {
                val keyword = binding!!.etSearch.text.toString().trim()
                if (binding!!.searchProgress.visibility != View.VISIBLE) {
                    if (keyword.length > 0) {
                        binding!!.ivCross.visibility = View.VISIBLE
                        binding!!.ivVoiceSearch.visibility = View.GONE
                    } else {
                        binding!!.ivCross.visibility = View.GONE
                        binding!!.ivVoiceSearch.visibility = View.VISIBLE
                    }
                }
            }

        })
        // Losing focus hides trending content, and gaining focus shows it again if the trending
        // adapter has items.
        binding!!.etSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    binding!!.llTrendingContent.visibility = View.GONE
                } else {
                    showTrendingContent(true)
                }
            }

        }
        // Opens the voice recognition dialog directly when RECORD_AUDIO is granted; otherwise it
        // asks for the permission, and the grant path in onRequestPermissionsResult opens the same
        // dialog.
        binding!!.ivVoiceSearch.setOnClickListener(object : View.OnClickListener {
            // The annotation matches the one on askAudioRecordPermission, which this handler
            // calls.
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onClick(v: View?) {
                if (isAudioRecordPermission()) {
                    AlertOP.showVoiceRecognitionDialog(childFragmentManager)
                } else {
                    askAudioRecordPermission()
                }
            }

        })

        binding!!.ivCross.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text fires afterTextChanged, which shows the voice icon; the steps
                // below then drop the results and return to the sections view.
                binding!!.etSearch.setText("")
                KeyboardOp.hide(mContext, binding!!.etSearch)
                binding!!.llSearchData.removeAllViews()
                binding!!.llSearchData.invalidate()
                binding!!.llSearchData.visibility = View.GONE
                showTrendingContent(false)
            }

        })
    }


    /**
     * Handles the RECORD_AUDIO request: since only one permission is asked for, only
     * grantResults[0] is checked, and an empty array (a cancelled request) counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            MY_AUDIO_RECORD_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlertOP.showVoiceRecognitionDialog(childFragmentManager)
                } else {
                    Toast.makeText(
                        mContext, "Permission denied to listen your voice!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Request permission for Audio Record
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun askAudioRecordPermission() {
        // The request is asynchronous; its outcome arrives in onRequestPermissionsResult under
        // request code 1000.
        requestPermissions(
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            ),
            MY_AUDIO_RECORD_PERMISSION_CODE
        )
    }

    /**
     * Check for audio recording permission
     */
    private fun isAudioRecordPermission(): Boolean {
        // Uses mContext, so it must not run before onViewCreated has assigned it.
        return ContextCompat.checkSelfPermission(
            mContext!!,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Loads the search sections and shows the wait dialog; that dialog is dismissed in either
     * callback here, and dismissed again by the trending callbacks.
     */
    internal fun getSearchSections() {
        showWaitDialog()
        val myConfiguration = ConfigSharedPref.getConfiguration()
        if (myConfiguration != null) {
            countryId = myConfiguration.countryId
            lang = myConfiguration.defaultLang
        }
        val myProfileDetails = ProfileSharedPref.getUserDetails()
        if (myProfileDetails != null) {
            userId = myProfileDetails.userId
        }
        SearchSectionApi(mContext!!).getSearchSections(
            countryId,
            lang,
            0,
            20,
            userId,
            object :
                ICallBackListener<GetPlayListContentResponse> {
                // The section container is made visible even when the response has no data, in
                // which case the grid stays empty and trending is never requested.
                override fun onSuccess(data: GetPlayListContentResponse?) {
                    dismissWaitDialog()
                    val content = data?.respData
                    binding!!.llSearchSectionContent.visibility = View.VISIBLE
                    content?.let { contentData ->
                        if (sectionAdapter == null) {
                            sectionAdapter = SearchSectionAdapter(mContext!!, contentData)
                        } else {
                            sectionAdapter = SearchSectionAdapter(mContext!!, contentData)
                        }
                        mContext?.let {
                            val gridLayoutManager = GridLayoutManager(it, 2)
                            binding?.let {
                                // 48 / 4 gives a spacing of 12 for the grid decoration; each
                                // successful load adds another decoration to the same
                                // RecyclerView.
                                it.rvSections?.addItemDecoration(SpacesItemDecoration(48 / 4))
                            }
                            binding!!.rvSections.layoutManager = gridLayoutManager
                            binding!!.rvSections.adapter = sectionAdapter
                            // Trending content is requested only here, after the sections are
                            // shown, so a failed section request also leaves trending content
                            // unloaded.
                            getTrendingContent()
                            sectionAdapter?.let {
                                it.setOnItemClickListener(object :
                                    SearchSectionAdapter.OnItemClickListener {
                                    override fun onItemClick(view: View?, position: Int) {
                                        // The bounds check ignores clicks whose position lies
                                        // outside the list captured for this response.
                                        if (content.size > position) {
                                            val listId = content[position].id
                                            val listName = content[position].title
                                            val totalSongs = content[position].totalContent
                                            val imageUrl = content[position].contentThumbnailList?.mobileSquare
                                            // The screen name is built from the section title; a
                                            // section titled "Rock" gives "Best of Rock from
                                            // Search".
                                            mContext?.let {ctx ->
                                                FirebaseFunnelEventUtils.screenViewEvent(
                                                    ctx,
                                                    "Best of ${listName} from ${"Search"}"
                                                )
                                                CleverTapEventUtils.screenViewEvent(ctx,"Best of ${listName} from ${"Search"}")
                                            }
                                            val extraList: ArrayList<Any?> = ArrayList<Any?>()
                                            extraList.add(listName)
                                            extraList.add(totalSongs)
                                            extraList.add(imageUrl)
                                            extraList.add(content[position].totalFollowers)
                                            extraList.add(content[position].isFollowed)
                                            extraList.add(false)
                                            extraList.add(listId)
                                            extraList.add(null)
                                            extraList.add(false)
                                            extraList.add(true)

                                            // The playlist screen receives only the section id,
                                            // converted to Long, through its generated navigation
                                            // arguments.
                                            FragmentUtil(activity as AppCompatActivity). addNextFragment(
                                                PlayListDetailsFragment().apply {
                                                    arguments = PlayListDetailsFragmentArgs(listId.toLong()).toBundle()
                                                }
                                            )
                                        }
                                    }
                                })
                            }
                        }
                    }
                }

                // Only server codes 500 and 502 show the retry alert, and retrying reruns the
                // whole section load including the wait dialog; other errors just close the
                // dialog.
                override fun onFailure(errCode: ErrorDto?) {
                    dismissWaitDialog()
                    if (errCode?.serverCode == 500 || errCode?.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getSearchSections()
                                }
                            })
                        }
                    }
                }

            })
    }

    /**
     * Loads trending content with the refreshed country and language; unlike the section request
     * it sends no user id.
     */
    internal fun getTrendingContent() {
        val myConfiguration = ConfigSharedPref.getConfiguration()
        if (myConfiguration != null) {
            countryId = myConfiguration.countryId
            lang = myConfiguration.defaultLang
        }
        TrendingContentApi(mContext!!).getTrendingContent(
            countryId, lang, 0, 20,
            object :
                ICallBackListener<GetPlayListContentResponse> {
                override fun onSuccess(data: GetPlayListContentResponse?) {
                    // Closes the wait dialog opened by getSearchSections, whose own callback has
                    // already dismissed it once.
                    dismissWaitDialog()
                    binding!!.rvTrending.visibility = View.VISIBLE
                    // The list is made visible but its container stays hidden; it appears only
                    // when showTrendingContent(true) runs after the user taps or focuses the
                    // search box.
                    binding!!.llTrendingContent.visibility = View.GONE
                    data?.let {
                        if (it.respData != null) {
                            // The adapter is replaced only when the response carries data;
                            // otherwise the previous adapter, if any, is kept.
                            trendingContentAdapter =
                                it.respData?.let { it2 ->
                                    TrendingContentAdapter(mContext!!,
                                        it2
                                    )
                                }
                            val linearLayoutManager = LinearLayoutManager(
                                mContext,
                                LinearLayoutManager.VERTICAL, false
                            )

                            binding?.let { it2 ->
                                it2.rvTrending?.addItemDecoration(SpacesItemDecoration(40/4))
                            }
                            binding!!.rvTrending.layoutManager = linearLayoutManager
                            binding!!.rvTrending.adapter = trendingContentAdapter
                            trendingContentAdapter?.setOnItemClickListener(object :
                                TrendingContentAdapter.OnItemClickListener {
                                override fun onItemClick(view: View?, position: Int) {
                                    hideKeyBoard()
                                    // The clicked item is looked up in the full response list,
                                    // which still contains both videos and audio items.
                                    val clickedItem: ContentDataDto = it.respData!![position]
                                    mContext?.let { context ->
                                        CleverTapEventUtils.trendingContentPlayedEvent(
                                            context,
                                            clickedItem.contentTitle,
                                            clickedItem.artistTitle
                                        )
                                        FirebaseFunnelEventUtils.trendingContentPlayed(
                                            context,
                                            clickedItem.contentTitle,
                                            clickedItem.artistTitle
                                        )
                                    }
                                    // Videos open the video player; any other content type is
                                    // treated as audio.
                                    if (clickedItem.contentType == "VIDEO") {
                                        playVideoNow(clickedItem)
                                    } else {
                                        var position: Int = 0

                                        //filter audio list out of video list
                                        val audios = it.respData!!.filter {
                                            it.contentType != "VIDEO"
                                        }
                                        // The position is recomputed within the audio-only list;
                                        // for items [A, video, B], clicking B at position 2 gives
                                        // index 1 in [A, B].
                                        position = audios.indexOf(clickedItem)

                                        playSong(audios as ArrayList<ContentDataDto>, position)
                                    }
                                }
                            })
                        }
                    }
                }

                // Same retry rule as for sections: only 500 and 502 offer a retry, which requests
                // trending content again.
                override fun onFailure(errCode: ErrorDto?) {
                    dismissWaitDialog()
                    if (errCode?.serverCode == 500 || errCode?.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getTrendingContent()
                                }
                            })
                        }
                    }
                }

            })
    }


    /**
     * Shows the results container and queues one background inflation per response group; each
     * block is appended to llSearchData when its inflation completes, inside setUpRecyclerView.
     */
    private fun renderSearch(searchResult: List<RespData>) {
        binding!!.llSearchSectionContent.visibility = View.GONE
        binding!!.llTrendingContent.visibility = View.GONE
        binding!!.llSearchData.visibility = View.VISIBLE
        var sectionPos = 0
        for (respData in searchResult) {

            // isAdded and mContext are checked only when the inflation is queued, not when its
            // callback later runs.
            if (isAdded && mContext != null) {
                // currentPos is a fresh copy for each loop pass, so each callback receives its own
                // group index (0, 1, 2, ...) rather than the final counter value.
                val currentPos = sectionPos
                inflater.inflate(
                    R.layout.layout_media_search,
                    null,
                    AsyncLayoutInflater.OnInflateFinishedListener { view, i, parent ->
                        renderView(view, respData, currentPos)
                    })
            }
            sectionPos++
        }
    }

    /**
     * Fills the group title, inflates the list stub and hands the group to its type handler; a
     * group whose type is null or not one of the four listed is never added to llSearchData, so it
     * does not appear.
     */
    private fun renderView(view: View, currRespData: RespData, pos: Int) {
        sectionName = view.findViewById<TextView>(R.id.tvSectionName)
        viewAll = view.findViewById<TextView>(R.id.tvViewAll)
        sectionName.text = currRespData.title

        // The ViewStub is replaced by its layout on inflate and can be inflated only once, which
        // works here because every block is a freshly inflated view.
        val vs = view.findViewById<View>(R.id.rvStub) as ViewStub
        val inflated = vs.inflate() as View
        val subList = inflated.findViewById<RecyclerView>(R.id.rvMediaList)
        val localData: List<SearchDataItem> = currRespData.data
        currRespData.type?.let {
            when (it) {
                "Top" -> {
                    handleTop(view, subList, localData)
                }
                "Songs" -> {
                    handleSongs(view, subList, localData)
                }
                "Artists" -> {
                    handleArtists(view, subList, localData)
                }
                "Albums" -> {
                    handleAlbums(view, subList, localData)
                }
            }
        }


    }

    /**
     * Builds the album list for an Albums group; a click opens album details using the clicked
     * item's id converted to Long.
     */
    private fun handleAlbums(
        view: View,
        subList: RecyclerView,
        localData: List<SearchDataItem>
    ) {
        val localAdapter = SearchAlbumsAdapter(
            mContext!!,
            localData
        )
        setUpRecyclerView(view, subList, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), localAdapter)
        localAdapter.setOnItemClickListener(object :
            SearchAlbumsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val clickedItem = localAdapter.getItem(position)
                val items: ArrayList<Any?> = ArrayList<Any?>()
                items.add(clickedItem.id)
                items.add(clickedItem.title)
                items.add("Album")
                items.add(clickedItem.contentThumbnailList?.mobileSquare)
                items.add(clickedItem.totalContent)
                FragmentUtil(activity as AppCompatActivity).addNextFragment(
                    AlbumDetailsFragment().apply {
                        arguments = AlbumDetailsFragmentArgs(clickedItem.id.toLong()).toBundle()
                    }
                )
            }
        })
    }

    /**
     * Builds the artist list for an Artists group; a click opens artist details with an id chosen
     * from the clicked item.
     */
    private fun handleArtists(
        view: View,
        subList: RecyclerView,
        localData: List<SearchDataItem>
    ) {
        val localAdapter = SearchArtistAdapter(
            mContext!!,
            localData
        )
        setUpRecyclerView(view, subList, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), localAdapter)

        localAdapter.setOnItemClickListener(object :
            SearchArtistAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val clickedData = localAdapter.getItem(position)
                val extra: ArrayList<Any?> = ArrayList<Any?>()
                extra.add(clickedData.title)
                // The id is singerId when positive, otherwise starId when positive, otherwise 0;
                // singerId 0 with starId 17 gives 17.
                if (clickedData.singerId > 0) {
                    extra.add(clickedData.singerId)
                } else if (clickedData.starId > 0) {
                    extra.add(clickedData.starId)
                } else {
                    extra.add(0L)
                }
                FragmentUtil(activity as AppCompatActivity).addNextFragment(
                    ArtistDetailsFragment().apply {
                        // extra[1] holds whichever id was chosen, and going through Number accepts
                        // it whether it is an Int or a Long.
                        arguments = ArtistDetailsFragmentArgs((extra[1] as Number).toLong()).toBundle()
                    }
                )
            }
        })
    }

    /**
     * Builds the song list for a Songs group; a click fetches a stream link and plays that song
     * alone.
     */
    private fun handleSongs(
        view: View,
        subList: RecyclerView,
        localData: List<SearchDataItem>
    ) {
        val localAdapter = SearchSongsAdapter(
            mContext!!,
            localData
        )
        setUpRecyclerView(view, subList, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), localAdapter)

        localAdapter.setOnItemClickListener(object :
            SearchSongsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val clickedData = localAdapter.getItem(position)

                // id is preferred when positive, otherwise contentId is used; id 0 with contentId
                // 345 requests content 345.
                val contentId = if (clickedData.id > 0) clickedData.id else clickedData.contentId
                getSongContent(contentId.toLong())
            }
        })
    }

    /**
     * Builds the mixed list for a Top group and routes each click by the item's type, compared
     * ignoring case: song, artist or album.
     */
    private fun handleTop(
        view: View,
        subList: RecyclerView,
        localData: List<SearchDataItem>
    ) {
        val localAdapter = SearchTopAdapter(
            mContext!!,
            localData
        )
        setUpRecyclerView(view, subList, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), localAdapter)
        localAdapter.setOnItemClickListener(object :
            SearchTopAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val clickedItem = localAdapter.getItem(position)
                if (clickedItem.type.equals("Song", ignoreCase = true)) {
                    // Songs use the same id fallback as handleSongs, while the artist and album
                    // branches below always use clickedItem.id.
                    val contentId = if (clickedItem.id > 0) clickedItem.id else clickedItem.contentId
                    getSongContent(contentId.toLong())
                } else if (clickedItem.type.equals("artist", ignoreCase = true)) {
                    val extra: ArrayList<Any?> = ArrayList<Any?>()
                    extra.add(clickedItem.title)
                    extra.add(clickedItem.id)
                    FragmentUtil(activity as AppCompatActivity).addNextFragment(
                        ArtistDetailsFragment().apply {
                            arguments = ArtistDetailsFragmentArgs(clickedItem.id.toLong()).toBundle()
                        }
                    )
                } else if (clickedItem.type.equals("album", ignoreCase = true)) {
                    val extra: ArrayList<Any?> = ArrayList<Any?>()
                    extra.add(clickedItem.id)
                    extra.add(clickedItem.title)
                    extra.add(clickedItem.totalContent)
                    if (clickedItem.contentThumbnailList != null) {
                        extra.add(clickedItem.contentThumbnailList!!.mobileSquare)
                    } else {
                        extra.add("")
                    }
                    FragmentUtil(activity as AppCompatActivity).addNextFragment(
                        AlbumDetailsFragment().apply {
                            arguments = AlbumDetailsFragmentArgs(clickedItem.id.toLong()).toBundle()
                        }
                    )
                }
            }
        })
    }

    /**
     * Fetches the stream link for one content id and plays the returned item, or shows an alert
     * depending on the response code; the user id is empty when no profile is stored.
     */
    internal fun getSongContent(id: Long) {
        val myProfileDetails = ProfileSharedPref.getUserDetails()
        var userId = if (myProfileDetails != null) myProfileDetails.userId else ""
        var isLoggedin = false
        if (ProfileSharedPref.isMSISDNVerified()) {
            isLoggedin = ProfileSharedPref.isSubscribed()
        }
        GetStreamLinkApi(mContext).getStreamLinkApi(id,
            userId,
            object : ICallBackListener<StreamLinkResponseDto> {
                override fun onSuccess(data: StreamLinkResponseDto?) {
                    // A null response makes this cast throw; destructuring takes the message, the
                    // code and the content item from the response.
                    val (_, message, code, response) = data as StreamLinkResponseDto
                    // Code "00" plays the item only when it carries an audio stream list, and
                    // otherwise does nothing; "05" shows the server message; "01", "03" and every
                    // other code open the login dialog.
                    if (code == "00") {
                        if (response.audioStreamList != null) {
                            val audioList: ArrayList<ContentDataDto> = ArrayList()
                            audioList.add(response)
                            playSong(audioList, 0)
                        }
                    } else if (code.equals("03", true)) {
                        AlertOP.showLoginDialog(mContext)

                    } else if (code.equals("01", true)) {
                        AlertOP.showLoginDialog(mContext)
                    } else if (code.equals("05", true)) {
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it,
                                mContext!!.resources.getString(R.string.app_name),
                                message
                            )
                        }
                    } else {
                        AlertOP.showLoginDialog(mContext)
                    }
                }

                // Only server code 500 offers a retry here, and the retry requests the same
                // content id again.
                override fun onFailure(errCode: ErrorDto?) {
                    if (errCode?.serverCode == 500) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getSongContent(id)
                                }
                            })
                        }
                    }
                }

            })
    }


    /**
     * search media content by keyword and type.
     * @param keyword
     */
    internal fun searchByKeyWord(keyword: String, type: String) {
        // Runs a keyword search with the stored country, language, user id and saved category
        // filters; the response callbacks reset the progress and icons and render or report the
        // results.
        val deviceTokenId = if (mContext != null) DeviceIdentity.getDeviceID(mContext!!) else ""
        var userId = ""
        val myProfileDetails = ProfileSharedPref.getUserDetails()
        if (myProfileDetails != null) {
            userId = myProfileDetails.userId
        }
        val myConfiguration = ConfigSharedPref.getConfiguration()
        if (myConfiguration != null) {
            countryId = myConfiguration.countryId
            lang = myConfiguration.defaultLang
        }

        // Saved category ids are joined with commas, so ids 3 and 7 give "3,7", and no saved ids
        // give an empty string.
        var selectedCategoryList =
            CategorySharedPref.savedCategoriesIds.joinToString(",")
        var selectedSubCategoryList =
            CategorySharedPref.savedSubCategoriesIds.joinToString(",")


        Log.d(TAG, "searchByKeyWord: $selectedCategoryList")
        Log.d(TAG, "searchByKeyWord: $selectedSubCategoryList")
        SearchApiNew(activity).search(
            type,
            keyword,
            lang,
            0,
            60,
            countryId,
            userId,
            selectedCategoryList,
            selectedSubCategoryList,
            object :
                ICallBackListener<SearchResponseNew> {
                override fun onSuccess(data: SearchResponseNew?) {
                    // A null response makes this cast throw before the progress bar is hidden.
                    searchResponse = data as SearchResponseNew
                    binding!!.searchProgress.visibility = View.GONE
                    // Icons are set from the text as it is now, which may have changed while the
                    // request was pending.
                    var query = binding!!.etSearch.text.toString().trim()
                    if (query.length < 1) {
                        binding!!.ivCross.visibility = View.GONE
                        binding!!.ivVoiceSearch.visibility = View.VISIBLE
                    } else {
                        binding!!.ivCross.visibility = View.VISIBLE
                        binding!!.ivVoiceSearch.visibility = View.GONE
                    }
                    initGui()
                    // A null or empty result list shows the server message in an alert instead of
                    // result blocks.
                    if (data.respData != null && !data.respData!!.isEmpty()) {
                        renderSearch(data.respData!!)
                    } else {
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it, it.resources!!.getString(
                                    R.string.app_name
                                ), data.msg
                            )
                        }
                    }
                }

                // On failure the clear icon stays visible so the user can reset the screen; only
                // server code 500 offers a retry with the same keyword and type.
                override fun onFailure(errCode: ErrorDto?) {
                    searchResponse = null
                    binding!!.ivCross.visibility = View.VISIBLE
                    binding!!.searchProgress.visibility = View.GONE
                    if (errCode?.serverCode == 500) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    searchByKeyWord(keyword, type)
                                }
                            })
                        }
                    }
                    initGui()

                }
            })
    }


    private fun initGui() {
        getActivity()
    }

    /**
     * Attaches the layout manager, a spacing of 12 and the adapter to one group's list, disables
     * its nested scrolling, then appends the whole block to llSearchData, which is the step that
     * makes the group visible.
     */
    private fun <T : RecyclerView.ViewHolder> setUpRecyclerView(
        view: View,
        subList: RecyclerView,
        linearLayoutManager: RecyclerView.LayoutManager,
        localAdapter: RecyclerView.Adapter<T>
    ) {
        subList.layoutManager = linearLayoutManager
        subList.addItemDecoration(SpacesItemDecoration(48 / 4))
        ViewCompat.setNestedScrollingEnabled(subList, false)
        subList.adapter = localAdapter
        binding!!.llSearchData.addView(view)
        binding!!.llSearchData.invalidate()

    }

    /**
     * play single media
     *
     * @param mediaList
     */
    internal fun playSong(mediaList: ArrayList<ContentDataDto>, position: Int) {
        MusicPlayer.playSingle(mediaList, position )
    }

    /**
     * Opens the video player for a non-null item; the id is contentId for items typed VIDEO
     * (ignoring case) and videoId for anything else, sent with the album id and false as extras.
     */
    internal fun playVideoNow(videoDto: ContentDataDto?) {
        if (videoDto != null) {
            val contentId =
                if (videoDto.contentType.equals("VIDEO", true)) videoDto.contentId else videoDto.videoId
            val extras = ArrayList<Any?>()
            extras.add(videoDto.albumId)
            extras.add(false)
            extras.add(contentId)
            // The cast requires mContext to be an AppCompatActivity, which holds when it was set
            // from the hosting activity.
            FragmentUtil(mContext as AppCompatActivity).gotoPlayerFragment(VideoFragment().addExtras(extras))
        }
    }

    /**
     * true reveals trending content only when the adapter has items and otherwise changes nothing;
     * false always returns to the sections view with the voice icon, leaving llSearchData's
     * visibility as it is.
     */
    private fun showTrendingContent(isShowTrending: Boolean) {
        if (isShowTrending) {
            if (trendingContentAdapter != null && trendingContentAdapter!!.itemCount != null && trendingContentAdapter!!.itemCount > 0 ) {
                binding!!.llTrendingContent.visibility = View.VISIBLE
                binding!!.llSearchSectionContent.visibility = View.GONE
                binding!!.llSearchData.visibility = View.GONE
                binding!!.ivCross.visibility = View.VISIBLE
                binding!!.ivVoiceSearch.visibility = View.GONE
            }
        } else {
            binding!!.llTrendingContent.visibility = View.GONE
            binding!!.llSearchSectionContent.visibility = View.VISIBLE
            binding!!.ivVoiceSearch.visibility = View.VISIBLE
            binding!!.ivCross.visibility = View.GONE

        }
    }

    /**
     * Runs a search for text delivered from outside, such as voice recognition; an empty query
     * returns at once, and a query such as "  " passes that check but trims to empty and shows the
     * toast.
     */
    fun userSearchKeyword(query: String) {
        if (query.length == 0) {
            return
        }
        // setText fires afterTextChanged while no search is pending, so the icons update before
        // the progress state is set below.
        binding!!.etSearch.setText(query)
        val keyword = binding!!.etSearch.text.toString().trim()
        if (keyword.length > 0) {
            showTrendingContent(false)
            binding!!.llSearchData.removeAllViews()
            binding!!.llSearchData.invalidate()
            binding!!.ivCross.visibility = View.GONE
            binding!!.searchProgress.visibility = View.VISIBLE
            searchByKeyWord(keyword, "all")
            mContext?.let {
                FirebaseFunnelEventUtils.searchedEvent(it, query, "Voice")
                CleverTapEventUtils.searchedEvent(mContext!!, query, "Voice")
            }
            hideKeyBoard()
        } else {
            Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus now; requireActivity throws when the
     * fragment is detached, and that exception is caught and printed.
     */
    fun hideKeyBoard() {
        try {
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
     * TAG labels the debug log lines written in searchByKeyWord.
     */
    companion object {
        val TAG = "SearchFragmentNew"

    }
}
