/*
 * Requests one page of the operator list from v2/operator/getOperators and hands the parsed result
 * back through a callback. getAllOperators builds a Retrofit proxy for the nested interface from
 * the shared client. It makes a Call that carries the paging values and language as HTTP headers.
 * It passes that Call to the inherited callServer with an anonymous listener that forwards each
 * outcome to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.login

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GetAllOperatorsResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAllOperatorsApi(mContext: Context) : RetroFitCaller<GetAllOperatorsResponseDto>(mContext) {

    fun getAllOperators(fetchSize: Int, startIndex: Int, lang: String, listener: ICallBackListener<GetAllOperatorsResponseDto>?) {
        // The !! makes a missing shared client throw NullPointerException here, before any request
        // is queued.
        val retro = RetroAPIClient.getApiClient()!!.create(IGetAllOperators::class.java)
        val apiCall = retro.getAllOperators(fetchSize, startIndex, lang)

        // The wrapper only relays, so a null listener drops both the success and the failure
        // result.
        callServer(apiCall, object : ICallBackListener<GetAllOperatorsResponseDto> {
            override fun onSuccess(dto: GetAllOperatorsResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    internal interface IGetAllOperators {

        /**
         * fetchSize, startIndex and lang go out as request headers rather than query parameters,
         * so the URL is the same for every page requested.
         */
        @GET("v2/operator/getOperators")
        fun getAllOperators(@Header("fetchSize") fetchSize: Int, @Header("startIndex") startIndex: Int, @Header("lang") lang: String): Call<GetAllOperatorsResponseDto>
    }

    companion object {
        val TAG = GetAllOperatorsApi::class.java.simpleName
    }
}
