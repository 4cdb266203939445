/*
 * Completes a wallet subscription payment for a package. makeFinjaPayment takes the shared
 * Retrofit client, creates IMakeFinjaPayment and POSTs to
 * user/subscribe/wallet/simsim/makePayment. Every value travels as a request header, including the
 * OTP code and the customer id, name and token taken from the nested data of the FinjaPaymentDto.
 * The SubscribeUserDto or ErrorDto from callServer is then passed to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FinjaPaymentDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * context must be non-null; the !! throws before anything else runs.
 */
class FinjaPaymentApi(context: Context?) : RetroFitCaller<SubscribeUserDto>(context!!) {
    companion object {
        private val TAG = FinjaPaymentApi::class.java.simpleName
    }

    /**
     * Make a sim sim payment
     *
     * @param deviceId          Device unique identifier
     * @param lang              Current language
     * @param msisdn            User's mobile number
     * @param packageId         Identifies the package that the user wants to subscribe
     * @param userId            User id
     * @param data              Finja payment data
     * @param otpCode           OTP code
     * @param callBackListener  Finja payment callback
     */
    fun makeFinjaPayment(deviceId: String?, lang: String?, msisdn: String?, packageId: Int, userId: String?, data: FinjaPaymentDto, otpCode: String?, callBackListener: ICallBackListener<SubscribeUserDto>?) {
        // The !! throws a NullPointerException if getApiClient() returns null, so no request is
        // sent without a client.
        val retroFit = RetroAPIClient.getApiClient()!!
        val finjaPayment = retroFit.create(IMakeFinjaPayment::class.java)
        // The arguments follow makePayment's parameter order, so lang comes before deviceId, the
        // reverse of this method's own order.
        callServer(finjaPayment.makePayment(lang, deviceId, msisdn, packageId, userId, data.data.customerId, data.data.customerName, data.data.token, otpCode), object : ICallBackListener<SubscribeUserDto> {
            override fun onFailure(dto: ErrorDto?) {
                callBackListener?.onFailure(dto)
            }

            override fun onSuccess(dto: SubscribeUserDto?) {
                // A null body on success throws at the !! here, so the listener is only reached
                // with a non-null dto.
                if (dto!!.respData != null) {
                    dto.isSuccess
                }
                callBackListener?.onSuccess(dto)
            }
        })
    }

    interface IMakeFinjaPayment {
        @POST("user/subscribe/wallet/simsim/makePayment")
        fun makePayment(@Header("lang") lang: String?,
                        @Header("deviceId") deviceId: String?,
                        @Header("msisdn") msisdn: String?,
                        @Header("packageId") packageId: Int,
                        @Header("userId") userId: String?,
                        @Header("customerId") customerId: String?,
                        @Header("customerName") customerName: String?,
                        @Header("finjaToken") finjaToken: String?,
                        @Header("otpCode") otpCode: String?
        ): Call<SubscribeUserDto>
    }
}
