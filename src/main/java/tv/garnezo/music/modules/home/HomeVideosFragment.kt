/*
 * Fills the home screen with video sections by overriding the music home fragment's fetch, refresh
 * and play hooks. getHomeSectionContentApi copies the stored user id and configuration into
 * inherited fields and requests "VIDEO" sections. On success it renders them and then requests
 * redirect banners. Server codes 500 or 502 show an alert whose positive button re-runs the same
 * request. Refresh clears the video cache before re-running every home request, and tapping an
 * item opens the video player.
 */
package tv.garnezo.music.modules.home

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.models.PlayListDto
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.home.GetHomeSectionsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class HomeVideosFragment : HomeMusicFragment() {

    init {
        TAG = HomeVideosFragment::class.java.simpleName
    }

    override fun getHomeSectionContentApi(isShowLoader: Boolean) {
        if (isShowLoader) showWaitDialog()
        val userDetails = ProfileSharedPref.getUserDetails()
        val configuration = ConfigSharedPref.configuration
        // With no stored user, userId keeps whatever value it already held.
        if (userDetails?.userId != null) userId = userDetails.userId
        // Without a configuration, countryId, lang, fetchSize and contentSize keep their previous
        // values.
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
            fetchSize = HOME_FEED_FETCH_SIZE
            contentSize = HOME_FEED_RECOMMENDED_CONTENT_SIZE
        }
        val iCallBackListener: ICallBackListener<HomeSectionResponseDto> =
            object : ICallBackListener<HomeSectionResponseDto> {
                override fun onFailure(dto: ErrorDto?) {
                    if (isShowLoader) dismissWaitDialog()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // Server errors (500/502) offer the user a retry
                    val showInternetAlert =
                        (dto != null && dto.serverCode == 500) || (dto != null && dto.serverCode == 502)
                    // Other failures, including a null dto, only stop the loader and spinner.
                    if (showInternetAlert) {
                        AlertOP.showInternetAlert(mContext, object :
                            ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                getHomeSectionContentApi(true)
                            }
                        })
                    }
                }

                override fun onSuccess(dto: HomeSectionResponseDto?) {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // Only a respCode of "00", ignoring case, counts as success; a null dto makes
                    // equals false and falls to the alert branch.
                    if (dto?.respCode.equals("00", ignoreCase = true)) {
                        renderSections(dto!!.respData, "VIDEO")
                        getRedirectBannersApi()
                    } else {
                        AlertOP.showResponseAlertOK(mContext, (mContext as AppCompatActivity).supportFragmentManager, mContext.getString(R.string.app_name), dto?.msg, null)
                    }
                    // The loader closes 700 ms after either branch finishes.
                    if (isShowLoader) Handler().postDelayed({ dismissWaitDialog() }, 700)
                }
            }
        GetHomeSectionsApi(mContext).getHomeSectionContent("VIDEO", "VIDEO",
            userId, Constants.Configurations.START_INDEX, fetchSize, contentSize,
            countryId, lang, iCallBackListener)
    }

    override fun onRefresh() {
        CacheManager.getInstance()?.clearVideoCache()
        callAllHomeApis(true)
        // The spinner is cleared at once, without waiting for the callbacks, which clear it again.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * position must be within playList's bounds; an item with null playListData is ignored.
     */
    override fun playSongNow(playList: List<PlayListDto>, position: Int) {
        val playListData = playList[position].playListData
        if (playListData != null) {
            // A "VIDEO" item plays its contentId; any other content type plays its videoId.
            val id: Long = if (playListData.contentType.equals("VIDEO", ignoreCase = true)) {
                playListData.contentId
            } else {
                playListData.videoId
            }
            // The extras form a positional list of album id, false, then the chosen id.
            val data = ArrayList<Any>()
            data.add(playListData.albumId)
            data.add(false)
            data.add(id)
            FragmentUtil(mContext as AppCompatActivity).gotoPlayerFragment((VideoFragment().addExtras(data)))
        }
    }
}
