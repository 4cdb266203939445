/*
 * Fetches trending content and stores it in the CacheManager when the reply carries data, then
 * passes it on. getTrendingContent builds the ITrendingContent proxy through ServiceFactory and
 * sends countryId, fetchSize, lang and startIndex as HTTP headers to content/trendingContent. It
 * hands the Call to the inherited callServer. Failures go straight to the caller's listener.
 * Successes pass through the caching step first, so the cache is already filled when the caller's
 * onSuccess runs.
 */
package tv.garnezo.music.webservices.apis.search

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class TrendingContentApi(context: Context) : RetroFitCaller<GetPlayListContentResponse>(context) {

    fun getTrendingContent(countryId: Int, lang: String?, startIndex: Int, fetchSize: Int, iCallBackListener: ICallBackListener<GetPlayListContentResponse>?) {
        val service = ServiceFactory.createService(ITrendingContent::class.java)
        val temp = service.getTrending(countryId, fetchSize, lang, startIndex)
        callServer(temp, object : ICallBackListener<GetPlayListContentResponse> {
            override
            fun onFailure(error: ErrorDto?) {
                iCallBackListener?.onFailure(error)
            }

            override
            fun onSuccess(result: GetPlayListContentResponse?) {
                // Only a non-null, successful result with a non-empty respData list is cached. For
                // example, a successful reply with zero items is still forwarded below but leaves
                // the cache unchanged.
                if (result != null && result.isSuccess && result.respData != null && result.respData!!.size > 0) {
                    val cacheManager = CacheManager.getInstance()
                    // If getInstance returns null, the safe call skips caching without raising an
                    // error.
                    cacheManager?.putAllTrending(result)
                }
                iCallBackListener?.onSuccess(result)
            }
        })
    }


    interface ITrendingContent {
        @GET("content/trendingContent")
        fun getTrending(@Header("countryId") countryId: Int, @Header("fetchSize") fetchSize: Int, @Header("lang") lang: String?, @Header("startIndex") startIndex: Int): Call<GetPlayListContentResponse>
    }

    companion object {
        private val TAG = "TrendingContentApi"
    }
}
