/*
 * Requests a user's payment URL by sending a GET to user/payments/{userId} through the shared
 * Retrofit client. The GetPaymentUrlApiResponse or ErrorDto from callServer goes straight to the
 * caller's listener.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GetPaymentUrlApiResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * Unlike the other callers here, context is already non-null by its type, so no assertion is
 * needed.
 */
class GetPaymentUrlApi(context: Context) : RetroFitCaller<GetPaymentUrlApiResponse>(context) {
    fun getPaymentUrl(userId: String, callBackListener: ICallBackListener<GetPaymentUrlApiResponse>?) {
        // The !! throws a NullPointerException if getApiClient() returns null.
        val retroFit = RetroAPIClient.getApiClient()!!
        val getPaymentUrlApi = retroFit.create(IGetPaymentUrlApi::class.java)
        callServer(getPaymentUrlApi.getPaymentUrl(userId), object : ICallBackListener<GetPaymentUrlApiResponse> {
            override fun onFailure(dto: ErrorDto?) {
                callBackListener?.onFailure(dto)
            }

            override fun onSuccess(response: GetPaymentUrlApiResponse?) {
                callBackListener?.onSuccess(response)
            }
        })
    }

    interface IGetPaymentUrlApi {
        @GET("user/payments/{userId}")
        fun getPaymentUrl(@Path("userId") userId: String): Call<GetPaymentUrlApiResponse>
    }
}
