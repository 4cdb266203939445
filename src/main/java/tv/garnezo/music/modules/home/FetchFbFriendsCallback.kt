/*
 * Handles the result of a Facebook friends request for HomeMusicFragment. Server codes 500 or 502
 * show an internet alert whose retry calls fetchFbFriendsApi again with the same token. A valid
 * response saves the user, clears the cache, refreshes subscription status and reloads the home
 * sections.
 */
package tv.garnezo.music.modules.home

import android.os.Handler
import com.facebook.AccessToken
import java.net.HttpURLConnection
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.AppOP
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.webservices.helpers.ICallBackListener

internal class FetchFbFriendsCallback(private val fragment: HomeMusicFragment, private val token: AccessToken?) :
    ICallBackListener<RegisterDeviceResponseDto> {
    override fun onFailure(dto: ErrorDto?) {
        LoaderDialog.dismissDialog()
        // Other codes, or a null dto, only dismiss the loader.
        if (dto?.serverCode == HttpURLConnection.HTTP_INTERNAL_ERROR ||
            dto?.serverCode ==
            HttpURLConnection.HTTP_BAD_GATEWAY
            ) {
            AlertOP.showInternetAlert(fragment.mContext, FetchFbFriendsRetryListener(fragment, token))
        }
    }

    override fun onSuccess(dto: RegisterDeviceResponseDto?) {
        LoaderDialog.dismissDialog()
        // Nothing is saved unless respCode is "00" and registerDeviceDto is present.
        if (dto == null ||
            dto.respCode != "00" ||
            dto.registerDeviceDto ==
            null
            )
            {
            return
        }
        ProfileSharedPref.saveUserDetails(dto.registerDeviceDto)
        val cacheManager: CacheManager? = CacheManager.getInstance()
        // The cache is cleared after the new user is saved and before the home APIs run again.
        cacheManager?.clear()
        AppOP.getUserSubscriptionStatus(fragment.mContext, null)
        val handler = Handler()
        // callAllHomeApis(true) runs 100 ms later on the current thread's looper.
        handler.postDelayed({ callAllHomeApis(fragment) }, 100)
    }

    companion object {
        private fun callAllHomeApis(fragment: HomeMusicFragment) {
            fragment.callAllHomeApis(true)
        }
    }
}
