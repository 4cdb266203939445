/*
 * Fetches the user's hidden sections from the backend. getSections builds a Retrofit client, sends
 * the GET request with the user id as a header, and forwards the result through callServer to the
 * caller's listener.
 */
package tv.garnezo.music.modules.sectionmanagement.api

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.sectionmanagement.model.GetHiddenSectionResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * `context!!` throws at construction when no context is given.
 */
class GetHiddenSectionApi(context: Context?) : RetroFitCaller<GetHiddenSectionResponse>(context!!) {

    interface IGetHiddenSectionApi {
        /**
         * The user is identified by a request header, not by a path or query value.
         */
        @GET("v2/sections/hidden/sections")
        fun getHiddenSections(@Header("userId") userId :String) : Call<GetHiddenSectionResponse>
    }

    /**
     * A new client is made on each call, and if listener is null the result is dropped.
     */
    fun getSections(userId: String, listener: ICallBackListener<GetHiddenSectionResponse>?){
        // The `!!` throws if no API client is available, before any request is sent.
        val retrofitObj = RetroAPIClient.getApiClient()!!
        val client = retrofitObj.create(IGetHiddenSectionApi::class.java)

        callServer(client.getHiddenSections(userId), object : ICallBackListener<GetHiddenSectionResponse>{
            override fun onSuccess(response: GetHiddenSectionResponse?) {
                listener?.onSuccess(response)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })

    }
}
