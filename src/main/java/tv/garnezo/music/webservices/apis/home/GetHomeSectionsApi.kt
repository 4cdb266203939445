/*
 * Loads the content of one home-screen section with a cache per section. The cache is keyed by
 * sectionType, while the request is addressed by contentType and carries paging, content size,
 * country, language, user id and the stored category preferences as headers. A cache hit goes
 * straight to the listener; on a miss the response comes back through callServer, is cached when
 * usable and then reaches the listener.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetHomeSectionsApi(context: Context?) : RetroFitCaller<HomeSectionResponseDto>(context!!) {
    companion object {
        private val TAG = "GetHomeSectionsApi"
    }

    /**
     * sectionType only selects the cache slot, and contentType only fills the URL path.
     */
    fun getHomeSectionContent(
            sectionType: String?,
            contentType: String,
            userId: String?,
            startIndex: Int,
            fetchSize: Int,
            contentSize: Int,
            countryId: Int,
            lang: String?,
            listener: ICallBackListener<HomeSectionResponseDto>?
    ) {
        // A null sectionType skips both this lookup and the cache write below, so such requests
        // always go to the network. The key holds no paging values: with sectionType "s", a call
        // with startIndex 20 made after one with startIndex 0 gets the cached first page.
        val streamsApiDto: HomeSectionResponseDto? = sectionType?.let { CacheManager.getInstance()?.getAllSections(it) }

        if (streamsApiDto != null && listener != null) {
            listener.onSuccess(streamsApiDto)
        } else {
            val apiInterface = ServiceFactory.create(IGetHomeSectionContent::class.java)
            callServer(
                    apiInterface?.getHomeSectionContent(
                            contentType, userId, startIndex, fetchSize, contentSize, countryId, lang,
                            ProfileSharedPref.readAllCategoryPrefrences()
                    ), object : ICallBackListener<HomeSectionResponseDto> {
                override fun onFailure(error: ErrorDto?) {
                    listener?.onFailure(error)
                }

                override fun onSuccess(response: HomeSectionResponseDto?) {
                    // Only a successful, non-empty response under a non-null sectionType is
                    // stored, and the listener is told in every case.
                    if (response != null && response.isSuccess && !response.respData.isNullOrEmpty()
                            && sectionType != null) {
                        CacheManager.getInstance()?.putAllSections(sectionType, response)
                    }
                    listener?.onSuccess(response)
                }
            }
            )
        }
    }

    interface IGetHomeSectionContent {
        @GET("v2/sections/home/{contentType}")
        fun getHomeSectionContent(
            @Path("contentType")
            contentType: String,
            @Header("userId")
            userId: String?,
            @Header("startIndex")
            startIndex: Int,
            @Header("fetchSize")
            fetchSize: Int,
            @Header("contentSize")
            contentSize: Int,
            @Header("countryId")
            countryId: Int,
            @Header("lang")
            lang: String?,
            @Header("categoryIds")
            categoryIds: String?
        ): Call<HomeSectionResponseDto>
    }
}
