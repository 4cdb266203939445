/*
 * Fetches the billing operator list from v2/operator/billingOperators and delivers it through the
 * same GetAllOperatorsResponseDto type the plain operator list uses. getBillingOperators creates a
 * proxy for its own nested interface. It builds a header-paged Call and runs it through the
 * inherited callServer, whose result an anonymous listener forwards unchanged to the caller.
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

class GetBillingOperators(mContext: Context) : RetroFitCaller<GetAllOperatorsResponseDto>(mContext) {

     fun getBillingOperators(fetchSize: Int, startIndex: Int, lang: String, listener: ICallBackListener<GetAllOperatorsResponseDto>?) {
        // This IGetAllOperators is the interface nested in this class, not the same-named one in
        // GetAllOperatorsApi, so the billing path is used.
        val retro = RetroAPIClient.getApiClient()!!.create(IGetAllOperators::class.java)
        val apiCall = retro.getAllOperators(fetchSize, startIndex, lang)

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
         * Paging and language travel as headers exactly as in the operator list; only the path
         * differs.
         */
        @GET("v2/operator/billingOperators")
        fun getAllOperators(@Header("fetchSize") fetchSize: Int, @Header("startIndex") startIndex: Int, @Header("lang") lang: String): Call<GetAllOperatorsResponseDto>
    }

    companion object {
        val TAG = GetAllOperatorsApi::class.java.simpleName
    }
}
