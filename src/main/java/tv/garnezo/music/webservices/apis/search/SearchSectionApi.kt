/*
 * Fetches the home sections listing from v2/sections/home and passes the
 * GetPlayListContentResponse to the caller's listener. getSearchSections creates the
 * ISearchSections proxy from the shared RetroAPIClient and sends countryId, fetchSize, lang and
 * startIndex as HTTP headers. The Call goes to the inherited callServer, and both of its callbacks
 * are forwarded unchanged.
 */
package tv.garnezo.music.webservices.apis.search

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * Here the context is non-null by type, so no !! check runs at construction.
 */
class SearchSectionApi(context: Context): RetroFitCaller<GetPlayListContentResponse>(context) {

    fun getSearchSections(countryId:Int,lang:String?,startIndex:Int,fetchSize:Int,userId:String,iCallBackListener: ICallBackListener<GetPlayListContentResponse>?) {
        val apiClient = RetroAPIClient.getApiClient()
        // A null client from getApiClient throws NullPointerException here, before any request is
        // built.
        val iSearchSections = apiClient!!.create<ISearchSections>(ISearchSections::class.java)
        // The proxy takes fetchSize before lang and startIndex, which is not the order of this
        // method's own parameters. Each value still goes to the header named for it in
        // ISearchSections.
        val getSearchSections = iSearchSections.getSearchSections(countryId, fetchSize,  lang, startIndex)
        callServer(getSearchSections, object : ICallBackListener<GetPlayListContentResponse> {
            override fun onFailure(error: ErrorDto?) {
                iCallBackListener?.onFailure(error)
            }

            override fun onSuccess(result: GetPlayListContentResponse?) {
                iCallBackListener?.onSuccess(result)
            }
        })
    }

    interface ISearchSections {
        @GET("v2/sections/home")
        fun getSearchSections(@Header("countryId") countryId:Int,@Header("fetchSize") fetchSize:Int,@Header("lang") lang:String?,@Header("startIndex") startIndex:Int): Call<GetPlayListContentResponse>
    }
}
