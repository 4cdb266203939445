/*
 * Shows the content list for one mood, loaded page by page through GetContentByMoodApi into a
 * vertical RecyclerView backed by MediaAdapter. The first page is requested once the view is
 * created; later pages are requested by a PaginationScrollListener that reads the fragment's
 * loading and last-page flags. START_INDEX, isContentLoading and isLastPageReached are shared by
 * the scroll listener and both request callbacks, and each callback updates them so the next load
 * is either allowed or stopped. Tapping an item plays it, or asks the user to log in or subscribe
 * first.
 */
package tv.garnezo.music.modules.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentMediaBinding
import tv.garnezo.music.genericadapters.MediaAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.MoodDetailResponseDto
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav as DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.PaginationScrollListener
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.apis.search.GetContentByMoodApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class MoodDetailsFragment : BaseToolbarFragment() {

    private var mAdapter: MediaAdapter? = null
    private var sectionType: String? = null
    private var title: String? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Only the first-load request adds to this list, and that list is what gets handed to the
     * adapter; pages fetched on scroll go straight to the adapter instead.
     */
    private val mAudioSongsList = ArrayList<ContentDataDto>()
    private var mMoodId = 0
    private val isMostPlayedContent = true
    private var mId = 0
    private var mCategoryId = 0

    var binding: FragmentMediaBinding? = null

    var isContentLoading: Boolean = false
    var isLastPageReached: Boolean = false
    /**
     * Offset sent with every request. It may come from the extras, and it must be above zero
     * before the scroll listener will request more.
     */
    var START_INDEX: Int = 0
    /**
     * Running count of items received across all pages so far.
     */
    private var LIST_SIZE: Int = 0

    private var userId: String = ""
    var totalContent: Int = 0
    private var mContext: Context? = null

    /**
     * Reads the extras by position: title, mId, mMoodId, mCategoryId, then START_INDEX. A failed
     * cast is caught and printed, but any fields assigned before the failure keep their new
     * values.
     */
    override fun getExtras(bundle: ArrayList<Any>?) {
        try {
            if (bundle != null && bundle.size > 0) {
                title = bundle[0] as String
                mId = bundle[1] as Int
                mMoodId = bundle[2] as Int
                mCategoryId = bundle[3] as Int
                START_INDEX = bundle[4] as Int
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getTitle(): String? {
        return title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false)
        // The toolbar colour and background are set here, before the view is returned to the base
        // class.
        setToolbarColorAndBacgroundImage(R.drawable.bg_settings, R.drawable.toolbar_bg)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mContext = activity
        // Order matters: listeners() only attaches the scroll listener if initGUI() has already
        // created linearLayoutManager.
        initData()
        initGUI()
        listeners()
        showWaitDialog()
        getContentByMood() // api first time call
    }

    override fun isShowToolbarIcon(): Boolean {
        return false
    }

    private fun initData() {
        val userDetails = ProfileSharedPref.getUserDetails()
        if (userDetails != null) {
            // Without saved user details, userId stays an empty string.
            userId = userDetails.userId
        }
    }

    private fun initGUI() {
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding!!.rvMediaList.layoutManager = linearLayoutManager
        mAdapter = MediaAdapter(mContext)
        mAdapter!!.setOnItemClickListener(object : MediaAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View?,
                position: Int
            ) {
                val allItems = mAdapter!!.allItems!!
                val item: ContentDataDto = allItems[position]
                // Free or downloaded items play at once, with no login or subscription check.
                if (item.getIsFree() || item.isDownloaded!!) {
                    playSongNow(allItems, position)
                    return
                }
                if (ProfileSharedPref.isMSISDNVerified()) {
                    if (ProfileSharedPref.isSubscribed()) {
                        playSongNow(allItems, position)
                    } else {
                        // If the fragment has no context, the tap does nothing.
                        val context = mContext ?: return
                        AlertOP
                            .showSubscriptionAlert(context, object : SubscriptionDialogListener {
                                override fun onPositiveButtonPressed(
                                    successMsg: String,
                                    isSubs: Boolean
                                ) {
                                    // Playback starts only if the dialog reports that the user is
                                    // now subscribed.
                                    if (isSubs) {
                                        playSongNow(allItems, position)
                                    }
                                }

                                override fun onNegativeButtonPressed() {}
                            }, false, true)
                    }
                } else {
                    // Users who are not verified are sent to the login dialog instead of playing
                    // anything.
                    AlertOP.showLoginDialog(mContext)
                }
            }
        })
        binding!!.rvMediaList.adapter = mAdapter
    }

    private fun listeners() {
        // If no layout manager exists, no scroll listener is attached and only the first page will
        // ever load.
        if (linearLayoutManager != null) {
            binding!!.rvMediaList
                .addOnScrollListener(object :
                    PaginationScrollListener((linearLayoutManager)!!) {
                    override val totalPageCount: Int
                        get() = totalContent

                    override val isLastPage: Boolean
                        get() = isLastPageReached

                    override val isLoading: Boolean
                        get() = isContentLoading

                    override fun loadMoreItems() {
                        // START_INDEX is above zero only if a full first page came back (or the
                        // extras set a start), so scrolling does not request a second page after a
                        // short or empty first page.
                        if (!isLastPage && !isLoading && START_INDEX > 0) {
                            // The flag is set before the delayed post, so further scroll events
                            // during the one-second wait do not queue duplicate requests.
                            isContentLoading = true
                            Handler().postDelayed({ getMoreMoodContentApi() }, 1000)
                        }
                    }
                })
        }
    }

    /**
     * This function is used to play the song single
     */
    fun playSongNow(
        songs: List<ContentDataDto>?,
        currentSongPos: Int
    ) {
        // Null or empty input does nothing.
        if (!songs.isNullOrEmpty()) {
            // Only items whose contentType is "fulltrack" (in any letter case) go into the play
            // queue, so the start index is looked up again inside this filtered list.
            val mediaList = ArrayList<ContentDataDto>()
            for (i in songs.indices) {
                if (songs[i].contentType.equals(
                        "fulltrack",
                        ignoreCase = true
                    )
                ) {
                    mediaList.add(songs[i])
                }
            }
            if (mContext is DashboardActivity) {
                (mContext as DashboardActivity).showPlayerPin()
            } else if (mContext is BaseActivityBottomNav) {
                (mContext as BaseActivityBottomNav).showPlayerPin()
            }
            // Example: if songs is [fulltrack A, other B, fulltrack C] and position 2 is tapped,
            // mediaList is [A, C] and playback starts at index 1.
            MusicPlayer.playSingle(mediaList, mediaList.indexOf(songs[currentSongPos]))
        }
    }

    private fun getContentByMood() {
        var currentLang = ""
        // Without a saved configuration, the request uses country 2, an empty language and the
        // current FETCH_SIZE.
        var currentCountry = 2
        val config = ConfigSharedPref.getConfiguration()
        if (config != null) {
            currentCountry = config.countryId
            currentLang = config.defaultLang
            // FETCH_SIZE lives in the companion object, so the configured value is shared with
            // every instance of this fragment.
            FETCH_SIZE = config.defaultFetchSize
        }
        showWaitDialog()
        val getContentByMoodAPI = GetContentByMoodApi(mContext)
        getContentByMoodAPI.getMoodContent(
            mId, mMoodId, mCategoryId,
            START_INDEX, FETCH_SIZE, currentCountry, currentLang,
            object : ICallBackListener<MoodDetailResponseDto> {
                override fun onSuccess(respDto: MoodDetailResponseDto?) {
                    // Only response code "00" counts as success; any other code shows the empty
                    // message and an alert with the server's msg.
                    if (respDto!!.respCode == "00") {
                        val items: ArrayList<ContentDataDto> = respDto.respData
                        if (items.isNotEmpty()) {
                            binding!!.tvEmptyMessage.visibility = View.GONE
                            mAudioSongsList.addAll(items)
                            // The whole accumulated list is passed here; on the first load it
                            // holds only this page.
                            mAdapter!!.addItems(mAudioSongsList)
                            LIST_SIZE += items.size
                            if (items.size == FETCH_SIZE) {
                                // Example: starting at 0 with FETCH_SIZE 20, a page of 20 gives
                                // LIST_SIZE 20 and START_INDEX 20, and a loading footer marks that
                                // more may follow.
                                START_INDEX += LIST_SIZE
                                mAdapter!!.addLoadingFooter()
                            } else {
                                // A page shorter than FETCH_SIZE is taken as the end of the data,
                                // so scrolling loads nothing more.
                                isLastPageReached = true
                                isContentLoading = false
                            }
                        } else if (mAudioSongsList != null) {
                            // An empty page shows the empty message only when nothing was loaded
                            // before.
                            if (mAudioSongsList!!.size <= 0) {
                                binding!!.tvEmptyMessage.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        binding!!.tvEmptyMessage.visibility = View.VISIBLE
                        val context = mContext
                        if (context != null) {
                            AlertOP.showResponseAlertOK(
                                context,
                                mContext!!.resources.getString(R.string.app_name),
                                respDto.msg
                            )
                        }
                    }
                    // The wait dialog is dismissed on every successful response, whatever its
                    // code.
                    dismissWaitDialog()
                }

                override fun onFailure(error: ErrorDto?) {
                    // Only a server code of 500 offers a retry, which repeats this whole
                    // first-page request; other failures just dismiss the dialog.
                    dismissWaitDialog()
                    // 500: internal server error
                    if (error != null && error.serverCode == 500) {
                        val context = mContext
                        if (context != null) {
                            AlertOP
                                .showInternetAlert(context, object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        getContentByMood()
                                    }
                                })
                        }
                    }
                }
            })
    }

    /**
     * Same request as the first load, but without a wait dialog; the adapter's loading footer
     * shows progress instead.
     */
    private fun getMoreMoodContentApi() {
        var currentLang = ""
        var currentCountry = 2
        val config = ConfigSharedPref.getConfiguration()
        if (config != null) {
            currentCountry = config.countryId
            currentLang = config.defaultLang
            FETCH_SIZE = config.defaultFetchSize
        }
        val getContentByMoodAPI = GetContentByMoodApi(mContext)
        getContentByMoodAPI.getMoodContent(
            mId, mMoodId, mCategoryId,
            START_INDEX, FETCH_SIZE, currentCountry, currentLang,
            object : ICallBackListener<MoodDetailResponseDto> {
                override fun onSuccess(respDto: MoodDetailResponseDto?) {
                    if (respDto!!.respCode == "00") {
                        val items: ArrayList<ContentDataDto> = respDto.respData
                        // The footer added after the previous full page is removed before the new
                        // items are appended.
                        mAdapter!!.removeLoadingFooter()
                        isContentLoading = false
                        mAdapter!!.addItems(items)
                        // LIST_SIZE keeps counting here but is not used to move START_INDEX on
                        // this path.
                        LIST_SIZE += items.size
                        if (items.size == FETCH_SIZE) {
                            // Here the next index advances by this page's size. For example,
                            // after 20 + 20 items from a start of 0 the next request starts at 40.
                            START_INDEX += items.size
                            mAdapter!!.addLoadingFooter()
                        } else {
                            // No footer is added back, and isLastPageReached stops the scroll
                            // listener from asking again.
                            isLastPageReached = true
                        }
                    } else {
                        // On a non-"00" code the footer is removed and isContentLoading is cleared.
                        mAdapter!!.removeLoadingFooter()
                        // Clearing the flag lets the next scroll try the same START_INDEX again.
                        isContentLoading = false
                    }
                }

                override fun onFailure(error: ErrorDto?) {
                    // 500: internal server error, 502: bad gateway
                    if ((error != null && error.serverCode == 500) ||
                        (error != null && error.serverCode == 502)) {
                        // On a 500 or 502 the footer stays and isContentLoading stays true while
                        // the retry dialog is shown; confirming it repeats the request with the
                        // same START_INDEX.
                        val context = mContext
                        if (context != null) {
                            AlertOP.showInternetAlert(context, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getMoreMoodContentApi()
                                }
                            })
                        }
                    } else {
                        // Any other failure, including a null error, removes the footer and clears
                        // the flag so scrolling can retry later.
                        mAdapter!!.removeLoadingFooter()
                        isContentLoading = false
                    }
                }
            })
    }

    companion object {
        private val TAG: String = "MoodDetailsFragment"
        /**
         * Page size for every request. Both request methods overwrite it from the configuration
         * when one exists.
         */
        private var FETCH_SIZE: Int = 20
    }
}
