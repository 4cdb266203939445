/*
 * Receives the redirect-banners response for HomeMusicFragment. Server errors 500 or 502 show an
 * internet alert whose retry calls getRedirectBannersApi. A successful, non-empty response
 * inflates layout_media and passes the inflated view to renderRedirectBannerView.
 */
package tv.garnezo.music.modules.home

import android.view.View
import android.view.ViewGroup
import java.net.HttpURLConnection
import tv.garnezo.music.R
import tv.garnezo.music.models.BannersApiResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.webservices.helpers.ICallBackListener

internal class RedirectBannersCallback(private val fragment: HomeMusicFragment) : ICallBackListener<BannersApiResponseDto> {
    override fun onFailure(dto: ErrorDto?) {
        LoaderDialog.dismissDialog()
        if (dto?.serverCode == HttpURLConnection.HTTP_INTERNAL_ERROR ||
            dto?.serverCode ==
            HttpURLConnection.HTTP_BAD_GATEWAY
        ) {
            AlertOP.showInternetAlert(fragment.mContext, RedirectBannersRetryListener(fragment))
        }
    }

    override fun onSuccess(dto: BannersApiResponseDto?) {
        // Returns without rendering on a null response, a respCode other than "00", null or empty
        // respData, or once the fragment is no longer added.
        if (dto == null ||
            dto.respCode != "00" ||
            dto.respData ==
            null ||
            dto.respData.size <
            1 ||
            !fragment.isAdded
        ) {
            return
        }
        // The inflate callback supplies the view, layout id and parent; only the view and the dto
        // reach the fragment.
        fragment.inflater.inflate(R.layout.layout_media, null) { view, resid, parent ->
            renderRedirectBanner(fragment, dto, view, resid, parent)
        }
    }

    companion object {
        private fun renderRedirectBanner(
            fragment: HomeMusicFragment,
            dto: BannersApiResponseDto,
            inflatedView: View,
            position: Int,
            parent: ViewGroup?
        ) {
            fragment.renderRedirectBannerView(inflatedView, dto)
        }
    }
}
