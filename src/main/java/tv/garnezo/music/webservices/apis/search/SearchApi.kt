/*
 * Runs a keyword search against v2/search and passes the SearchResponse to the caller's listener.
 * search gets the shared Retrofit client from RetroAPIClient, creates the ISearchContent proxy and
 * lowercases the keyword. Every argument is sent as an HTTP header rather than in a body or query.
 * The Call then goes to the inherited callServer with a listener that forwards both callbacks
 * unchanged.
 */
package tv.garnezo.music.webservices.apis.search

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.search.SearchResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class SearchApi(context: Context?): RetroFitCaller<SearchResponse>(context!!) {

    fun search(type: String?, keyword: String, deviceId : String?,lang:String?,startIndex:Int,fetchSize:Int,countryId:Int, iCallBackListener: ICallBackListener<SearchResponse>?) {
        val apiClient = RetroAPIClient.getApiClient()
        // getApiClient's result is dereferenced with !!, so a null client throws
        // NullPointerException before any request is built.
        val iSearchContent = apiClient!!.create<ISearchContent>(ISearchContent::class.java)
        // Lowercasing uses the device's default locale, so "Rock" is sent as "rock".
        val searchVal = keyword.toLowerCase()
        val getSearchContent = iSearchContent.search(type, searchVal, lang, deviceId,startIndex,fetchSize,countryId)
        callServer(getSearchContent, object : ICallBackListener<SearchResponse> {
            override fun onFailure(error: ErrorDto?) {
                iCallBackListener?.onFailure(error)
            }

            override fun onSuccess(result: SearchResponse?) {
                iCallBackListener?.onSuccess(result)
            }
        })
    }

    interface ISearchContent {
        @POST("v2/search")
        fun search(@Header("type") type: String?,
                   @Header("keyword") keyword: String?,
                   @Header("lang") lang: String?,
                   @Header("deviceId") deviceId: String?,
                   @Header("startIndex") startIndex: Int,
                   @Header("fetchSize") fetchSize: Int,
                   @Header("countryId") countryId: Int): Call<SearchResponse>
    }
}
