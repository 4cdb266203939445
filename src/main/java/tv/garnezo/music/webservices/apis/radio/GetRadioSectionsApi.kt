/*
 * Loads radio sections with a cache in front of the first page. getRadioSectionContent checks
 * CacheManager first and returns a hit straight to the listener. Otherwise it issues a GET built
 * through ServiceFactory and run by callServer. Successful, non-empty first-page responses are
 * written back under the sectionType key, so later first-page requests skip the network.
 */
package tv.garnezo.music.webservices.apis.radio

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetRadioSectionsApi(context: Context?) : RetroFitCaller<HomeSectionResponseDto>(context!!) {

    interface IGetRadioSectionContent {
        @GET("sections/radio")
        fun getHomeSectionContent(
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
        var value: HomeSectionResponseDto? = null
        // The cache is read only when sectionType is non-null and startIndex is 0. For startIndex
        // 20 the lookup is skipped and the server is always called. The key ignores fetchSize, so
        // first pages of different sizes share one entry.
        if (sectionType != null && startIndex == 0) value =
            CacheManager.getInstance()?.getAllSections(sectionType)
        // A cache hit with a null listener still falls through to the network call.
        if (value != null && listener != null) {
            listener.onSuccess(value)
            return
        }
        val call = ServiceFactory.create(IGetRadioSectionContent::class.java)
            .getHomeSectionContent(
                userId,
                startIndex,
                fetchSize,
                countryId,
                lang,
                ProfileSharedPref.readAllCategoryPrefrences()
            )

        callServer(call, object : ICallBackListener<HomeSectionResponseDto> {
            override fun onSuccess(data: HomeSectionResponseDto?) {
                // Failed or empty responses are not cached, but the listener still receives them
                // through onSuccess.
                if (data != null && data.isSuccess && data.respData != null && !data.respData.isEmpty()) {
                    if (sectionType != null && startIndex == 0) CacheManager.getInstance()
                        ?.putAllSections(sectionType, data)
                }
                listener?.onSuccess(data)
            }

            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }
        })
    }
}
