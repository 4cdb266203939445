/*
 * Sends the same v2/search POST as SearchApi but with a different set of headers: deviceId is
 * dropped and userId, category and subCategory are added. The reply is parsed as
 * SearchResponseNew. The keyword is lowercased before sending, and every argument travels as an
 * HTTP header. The Call goes to the inherited callServer with a listener that passes onFailure and
 * onSuccess straight to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.search

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.search.SearchResponseNew
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws NullPointerException at construction.
 */
class SearchApiNew(context: Context?): RetroFitCaller<SearchResponseNew>(context!!) {

    fun search(type: String?, keyword: String,lang:String?,startIndex:Int,fetchSize:Int,countryId:Int, userId: String, categories: String, subCategories: String, iCallBackListener: ICallBackListener<SearchResponseNew>?) {
        val apiClient = RetroAPIClient.getApiClient()
        val iSearchContent = apiClient!!.create<ISearchContent>(ISearchContent::class.java)
        val searchVal = keyword.toLowerCase()
        // The proxy takes its arguments in a different order from search's own signature, with
        // lang before startIndex. categories and subCategories are sent under the singular header
        // names category and subCategory.
        val getSearchContent = iSearchContent.search(type, searchVal, lang, startIndex,fetchSize,countryId, userId, categories, subCategories)
        callServer(getSearchContent, object : ICallBackListener<SearchResponseNew> {
            override fun onFailure(error: ErrorDto?) {
                iCallBackListener?.onFailure(error)
            }

            override fun onSuccess(result: SearchResponseNew?) {
                iCallBackListener?.onSuccess(result)
            }
        })
    }

    interface ISearchContent {
        @POST("v2/search")
        fun search(@Header("type") type: String?,
                   @Header("keyword") keyword: String?,
                   @Header("lang") lang: String?,
                   @Header("startIndex") startIndex: Int,
                   @Header("fetchSize") fetchSize: Int,
                   @Header("countryId") countryId: Int,
                   @Header("userId") userId: String,
                   @Header("category") category: String,
                   @Header("subCategory") subCategory: String): Call<SearchResponseNew>
    }
}
