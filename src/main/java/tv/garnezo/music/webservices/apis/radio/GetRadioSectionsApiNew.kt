/*
 * Loads home sections for the content type given by sectionType, checking a cache before each
 * request. A hit goes straight to the listener. Otherwise the GET built through ServiceFactory
 * runs via callServer, and a successful, non-empty response is cached. Unlike the older radio
 * variant, every page can be cached, because the key joins sectionType, startIndex and fetchSize.
 */
package tv.garnezo.music.webservices.apis.radio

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

class GetRadioSectionsApiNew(context: Context?) : RetroFitCaller<HomeSectionResponseDto>(context!!) {

    interface IGetRadioSectionContent {
        @GET("v2/sections/home/{contentType}")
        fun getHomeSectionContent(
            @Path("contentType") type: String,
            @Header("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("categoryIds") categoryIds: String?
        ): Call<HomeSectionResponseDto>
    }

    fun getRadioSectionContent(
        sectionType: String?,
        userId: String?,
        startIndex: Int,
        fetchSize: Int,
        countryId: Int,
        lang: String?,
        listener: ICallBackListener<HomeSectionResponseDto?>?
    ) {
        // Cached sections are keyed by sectionType and page, so a hit returns without any network request.
        var value: HomeSectionResponseDto? = null
        if (sectionType != null) value =
            CacheManager.getInstance()?.getAllSections("$sectionType:$startIndex:$fetchSize")
        // A hit with a null listener still goes on to the network call.
        if (value != null && listener != null) {
            listener.onSuccess(value)
            return
        }
        val api = ServiceFactory.create(IGetRadioSectionContent::class.java)
        val call = api.getHomeSectionContent(
            sectionType!!, userId, startIndex, fetchSize, countryId, lang, ProfileSharedPref.readAllCategoryPrefrences()
        )
        callServer(call, object : ICallBackListener<HomeSectionResponseDto> {
            override fun onSuccess(data: HomeSectionResponseDto?) {
                if (data != null && data.isSuccess && data.respData != null && !data.respData.isEmpty()) {
                    // Writes under the same key that was read above, so the next identical page
                    // request is served from the cache. Failed or empty responses are passed on
                    // without being stored.
                    CacheManager.getInstance()?.putAllSections("$sectionType:$startIndex:$fetchSize", data)
                }
                listener?.onSuccess(data)
            }

            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }
        })
    }
}
