/*
 * Home feed screen that loads its rows from the network in a fixed order. onCreateView registers
 * pull-to-refresh and starts the first load. The sections request reads the user id, country and
 * language into fields, and on success the section rows are drawn before the banners request
 * begins. The banners, the hide-section call and the Facebook-friends call reuse those same
 * fields. binding is null once the view is destroyed, so every late callback reaches the UI
 * through binding?. Playback, navigation and API helpers stay public, and this fragment is handed
 * to the listener and callback objects that may call them.
 */
package tv.garnezo.music.modules.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.AccessToken
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentHomeMusicBinding
import tv.garnezo.music.genericadapters.AudioSongAdapter
import tv.garnezo.music.genericadapters.PlaylistAdapter
import tv.garnezo.music.genericadapters.RedirectBannerAdapter
import tv.garnezo.music.models.BannersApiResponseDto
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.models.PlayListDto
import tv.garnezo.music.models.RespDataItem
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.sectionmanagement.api.HideUnhideSectionApi
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.webservices.apis.home.FetchFbFriendsApi
import tv.garnezo.music.webservices.apis.home.GetAllBannersApi
import tv.garnezo.music.webservices.apis.home.GetHomeSectionsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The older home feed, host of the modules/home listeners and parent of HomeVideosFragment: loads
 * the home sections and the redirect banners through the older REST APIs and shows each section
 * as a row of the feed.
 */
open class HomeMusicFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    var TAG: String = HomeMusicFragment::class.java.simpleName
    /**
     * Set in onCreateView from requireActivity(); calling any API helper before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var inflater: AsyncLayoutInflater
    /**
     * Null from onDestroyView until the next onCreateView; a network reply arriving in that gap
     * finds null and skips its UI work.
     */
    var binding: FragmentHomeMusicBinding? = null
    /**
     * userId, countryId and lang keep their last values when the preferences have nothing, and
     * countryId stays 0 until a configuration has been read.
     */
    var userId: String? = null
    var countryId = 0
    var lang: String? = null
    /**
     * Both default to 10: fetchSize is the number of sections (and banners) requested, contentSize
     * the number of items per section.
     */
    var fetchSize = HOME_FEED_FETCH_SIZE
    var contentSize = HOME_FEED_RECOMMENDED_CONTENT_SIZE

    override fun getExtras(extras: ArrayList<Any>?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = requireActivity()
        this.inflater = AsyncLayoutInflater(mContext)
        binding = FragmentHomeMusicBinding.inflate(inflater, container, false)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        // Runs on every view creation, including a return from the back stack, so the feed reloads
        // with the full-screen loader each time.
        callAllHomeApis(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun callAllHomeApis(isShowLoader: Boolean) {
        getHomeSectionContentApi(isShowLoader)
    }

    /**
     * open so a subclass can replace the request. isShowLoader decides both whether the wait
     * dialog opens and whether the callbacks dismiss it, which keeps the two in step.
     */
    open fun getHomeSectionContentApi(isShowLoader: Boolean) {
        if (isShowLoader) showWaitDialog()
        // let only assigns when a value is present, so an earlier id is not wiped by a missing
        // profile.
        ProfileSharedPref.getUserDetails()?.userId?.let { userId = it }
        ConfigSharedPref.configuration?.let {
            countryId = it.countryId
            lang = it.defaultLang
        }
        // The content type is passed twice as "FULLTRACK", with START_INDEX as the offset, then
        // fetchSize and contentSize.
        GetHomeSectionsApi(mContext).getHomeSectionContent("FULLTRACK", "FULLTRACK",
            userId, Constants.Configurations.START_INDEX, fetchSize, contentSize,
            countryId, lang, object : ICallBackListener<HomeSectionResponseDto> {
                // A failure stops both spinners, then offers a retry through a listener that holds
                // this fragment.
                override fun onFailure(errorDto: ErrorDto?) {
                    if (isShowLoader) dismissWaitDialog()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    AlertOP.showInternetAlert(mContext, HomeSectionContentRetryListener(this@HomeMusicFragment))
                }

                override fun onSuccess(response: HomeSectionResponseDto?) {
                    if (isShowLoader) dismissWaitDialog()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // Only respCode "00" counts as success; a null response also lands in the else
                    // branch, where its message shows as null.
                    if (response != null && response.respCode == "00") {
                        renderSections(response.respData, "FULLTRACK")
                        // Banners are requested only after the sections are drawn. renderSections
                        // clears the container, and a banner row added earlier would be wiped, not
                        // kept at the top.
                        getRedirectBannersApi()
                    } else {
                        AlertOP.showResponseAlertOK(mContext, mContext.getString(R.string.app_name), response?.msg)
                    }
                }
            })
    }

    /**
     * Shows one row per section: playlist sections list their playlists, the others the items of
     * their first playlist.
     */
    fun renderSections(respData: List<RespDataItem>, contentType: String) {
        // Stops when the view is gone or the fragment is no longer attached to its activity.
        val container = binding?.homeSectionsContainer ?: return
        if (!isAdded) return
        // Clearing first keeps a refresh from stacking a second copy of every row.
        container.removeAllViews()
        for (section in respData) {
            // Sections with no playlists get no row; this also guards playLists[0] in the default
            // branch.
            if (section.playLists.isEmpty()) continue
            val view = layoutInflater.inflate(R.layout.layout_media, container, false)
            view.findViewById<TextView>(R.id.tvSectionName).text = section.title
            val rv = view.findViewById<ViewStub>(R.id.rvStub).inflate().findViewById<RecyclerView>(R.id.rvMediaList)
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // "PLAYLIST" and "USER" both list playlists but differ in click handling. Any other
            // type shows only the first playlist's items, though its listener receives every
            // playlist. For example, a section with three playlists displays the items of the
            // first one alone.
            when (section.type) {
                "PLAYLIST" -> rv.adapter = PlaylistAdapter(mContext, section.playLists).apply {
                    setOnItemClickListener(PlaylistTypeItemClickListener(contentType, this@HomeMusicFragment, section.id))
                }
                "USER" -> rv.adapter = PlaylistAdapter(mContext, section.playLists).apply {
                    setOnItemClickListener(UserSectionItemClickListener(section.id, this@HomeMusicFragment))
                }
                else -> rv.adapter = AudioSongAdapter(mContext, section.playLists[0].dataList.toMutableList(), false).apply {
                    setOnItemClickListener(AudioTypeItemClickListener(contentType, section.playLists, this@HomeMusicFragment))
                }
            }
            // Rows are appended in the order the response lists them.
            container.addView(view)
        }
    }

    fun getRedirectBannersApi() {
        GetAllBannersApi(mContext).getBanners(Constants.Configurations.START_INDEX, fetchSize, countryId, lang,
            true, 1, RedirectBannersCallback(this))
    }

    /**
     * Puts the redirect banners at the top of the feed.
     */
    fun renderRedirectBannerView(inflatedView: View, dto: BannersApiResponseDto) {
        // inflatedView must still hold an uninflated rvStub; ViewStub.inflate throws on a second
        // inflate.
        val rv = inflatedView.findViewById<ViewStub>(R.id.rvStub).inflate().findViewById<RecyclerView>(R.id.rvMediaList)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = RedirectBannerAdapter(mContext, dto.respData)
        // Index 0 puts the banner row above every section row.
        binding?.homeSectionsContainer?.addView(inflatedView, 0)
    }

    fun hideSectionApi(sectionId: Int) {
        // A missing user id is sent as an empty string.
        HideUnhideSectionApi(mContext).hideSection(sectionId, 1, userId ?: "", HideSectionCallback())
    }

    fun fetchFbFriendsApi(token: AccessToken?) {
        // With a null token the request carries a null token string, and the callback still
        // receives the original token object.
        FetchFbFriendsApi(mContext).fetchFbFriends(lang, userId, token?.token, FetchFbFriendsCallback(this, token))
    }

    /**
     * Collects each entry's playListData one for one, so position keeps indexing the same song in
     * songs as in playList.
     */
    open fun playSongNow(playList: List<PlayListDto>, position: Int) {
        val songs = ArrayList<ContentDataDto>()
        for (dto in playList) songs.add(dto.playListData)
        MusicPlayer.playSingle(songs, position)
    }

    fun playVideo(video: ContentDataDto, videoList: List<ContentDataDto>) {
        // VideoFragment reads these extras by position: album id, a false flag, then the video id.
        val extras = ArrayList<Any>()
        extras.add(video.albumId)
        extras.add(false)
        // The check ignores case, so "video" or "Video" also sends contentId; every other content
        // type sends videoId.
        extras.add(if (video.contentType.equals("VIDEO", true)) video.contentId else video.videoId)
        // Casts mContext, so the host must be an AppCompatActivity or this throws
        // ClassCastException.
        FragmentUtil(mContext as AppCompatActivity).gotoPlayerFragment(VideoFragment().addExtras(extras))
    }

    /**
     * Pull-to-refresh clears the home cache and then reloads with the wait dialog shown as well;
     * both callbacks stop the swipe spinner.
     */
    override fun onRefresh() {
        CacheManager.getInstance()?.clearHomeCache()
        callAllHomeApis(true)
    }

    companion object {
        const val HOME_FEED_FETCH_SIZE = 10
        const val HOME_FEED_RECOMMENDED_CONTENT_SIZE = 10
    }
}
