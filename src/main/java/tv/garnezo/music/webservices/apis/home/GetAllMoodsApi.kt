/*
 * Loads all mood sections, serving a cached copy from CacheManager when one exists and a listener
 * is present, and otherwise fetching from mood/allMoodSections through callServer. The network
 * path fills the cache only after the listener has been told, so later calls skip the request
 * while the cache still holds the entry.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.MoodApiResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAllMoodsApi(context: Context?) : RetroFitCaller<MoodApiResponseDto>(context!!) {

    fun getMoods(
            countryId: Int,
            lang: String?,
            listener: ICallBackListener<MoodApiResponseDto>?
    ) {
        // The cached entry ignores countryId and lang, so a response fetched for one country or
        // language is served for any other.
        val streamsApiDto: MoodApiResponseDto? = CacheManager.getInstance()?.getActiveMoods()
        // A null listener forces a network request even when a cached copy exists.
        if (streamsApiDto != null && listener != null) {
            listener.onSuccess(streamsApiDto)
        } else {
            val apiInterface: IGetActiveMoods = ServiceFactory.create(IGetActiveMoods::class.java)
            // startIndex and fetchSize are sent as -1 rather than taken from the caller.
            callServer(
                apiInterface?.getMoods(
                    countryId,
                    lang,
                    -1,
                    -1
                ), object : ICallBackListener<MoodApiResponseDto> {
                    // Failures are only relayed, and nothing is cleared from the cache.
                    override fun onFailure(error: ErrorDto?) {
                        listener?.onFailure(error)
                    }

                    override fun onSuccess(response: MoodApiResponseDto?) {
                        // The listener runs before the cache write. Only a successful, non-empty
                        // response is cached, so a failed or empty one is asked for again next time.
                        listener?.onSuccess(response)
                        if (response != null && response.isSuccess && !response.respData.isNullOrEmpty()) {
                            CacheManager.getInstance()?.putActiveMoods(response)
                        }
                    }
                }
            )
        }
    }

    interface IGetActiveMoods {
        @GET("mood/allMoodSections")
        fun getMoods(
                @Header("countryId")
                countryId: Int,
                @Header("lang")
                lang: String?,
                @Header("startIndex")
                startIndex: Int,
                @Header("fetchSize")
                fetchSize: Int
        ): Call<MoodApiResponseDto>
    }
}
