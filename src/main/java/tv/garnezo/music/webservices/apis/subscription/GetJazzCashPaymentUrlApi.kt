/*
 * Fetches a JazzCash payment URL for a user and package. getJazzCashPaymentUrl builds
 * IGetJazzCashPaymentUrlPayment from the shared Retrofit client and sends a GET to
 * user/appLoginWeb/{userId}, with the package id and jNumber as headers. It relays the callServer
 * result to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.JazzCashPaymentUrlDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * context must be non-null; the !! throws otherwise.
 */
class GetJazzCashPaymentUrlApi(context: Context?) : RetroFitCaller<JazzCashPaymentUrlDto>(context!!) {
    companion object {
        private val TAG = GetJazzCashPaymentUrlApi::class.java.simpleName
    }

    fun getJazzCashPaymentUrl(userId: String, packageId: Int, jNumber: String, callBackListener: ICallBackListener<JazzCashPaymentUrlDto>?) {
        // The !! throws if getApiClient() returns null, so no request is made without a client.
        val retroFit = RetroAPIClient.getApiClient()!!
        val getPaymentUrlApi = retroFit.create(IGetJazzCashPaymentUrlPayment::class.java)
        callServer(getPaymentUrlApi.getPaymentUrl(userId, packageId, jNumber), object : ICallBackListener<JazzCashPaymentUrlDto> {
            override fun onFailure(dto: ErrorDto?) {
                callBackListener?.onFailure(dto)
            }

            override fun onSuccess(dto: JazzCashPaymentUrlDto?) {
                // A null dto throws at the !! here, so the listener only receives a non-null
                // result.
                if (dto!!.respData != null) {
                    dto.isSuccess
                }
                callBackListener?.onSuccess(dto)
            }
        })
    }

    interface IGetJazzCashPaymentUrlPayment {
        @GET("user/appLoginWeb/{userId}")
        fun getPaymentUrl(@Path("userId") userId: String, @Header("packageId") packageId: Int,
                          @Header("jNumber") jNumber: String): Call<JazzCashPaymentUrlDto>
    }
}
