/*
 * Loads home-screen banners with a single cache slot in front of the network. For the default
 * request, href 0, a cached response from CacheManager is handed straight to the listener.
 * Otherwise the request goes out with the stored category preferences as a header, and a
 * successful, non-empty href-0 response is written to the cache before the listener sees it.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.BannersApiResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAllBannersApi(context: Context?) : RetroFitCaller<BannersApiResponseDto>(context!!) {
    companion object {
        private val TAG = "GetAllBannersApi"
    }

    fun getBanners(
            startIndex: Int,
            fetchSize: Int,
            countryId: Int,
            lang: String?,
            active: Boolean,
            href: Int,
            listener: ICallBackListener<BannersApiResponseDto>?
    ) {
        // The cache lookup takes no arguments, so it cannot tell apart requests with different
        // startIndex, fetchSize, countryId or lang.
        val streamsApiDto: BannersApiResponseDto? = CacheManager.getInstance()?.getAllBanners()

        // Cached banners are only served for the default (href == 0) request
        if (streamsApiDto != null && listener != null && href == 0) {
            // With a null listener the cache is bypassed, and a request is made even though its
            // result has nowhere to go.
            listener.onSuccess(streamsApiDto)
        } else {
            val apiInterface = ServiceFactory.create(IGetAllBanners::class.java)
            callServer(
                    apiInterface?.getAllBanners(
                            startIndex, fetchSize, countryId, lang, ProfileSharedPref.readAllCategoryPrefrences(),
                            active, href
                    ), object : ICallBackListener<BannersApiResponseDto> {
                override fun onFailure(error: ErrorDto?) {
                    listener?.onFailure(error)
                }

                override fun onSuccess(response: BannersApiResponseDto?) {
                    // Caching needs isSuccess, a non-null respData with at least one entry, and
                    // href 0 together. For example, an href 1 response or an empty list is passed
                    // on but never stored.
                    if (response != null && response.isSuccess && response.respData != null
                            && response.respData?.size ?: 0 > 0 && href == 0) {
                        CacheManager.getInstance()?.putAllBanners(response)
                    }
                    listener?.onSuccess(response)
                }
            }
            )
        }
    }

    interface IGetAllBanners {
        @GET("banner/all")
        fun getAllBanners(
            @Header("startIndex")
            startIndex: Int,
            @Header("fetchSize")
            fetchSize: Int,
            @Header("countryId")
            countryId: Int,
            @Header("lang")
            lang: String?,
            @Header("categoryIds")
            categoryIds: String?,
            @Header("active")
            active: Boolean,
            @Header("href")
            href: Int
        ): Call<BannersApiResponseDto>
    }
}
