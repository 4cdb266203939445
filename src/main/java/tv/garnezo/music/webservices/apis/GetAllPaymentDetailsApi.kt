/*
 * Fetches the user's payment methods, sending msisdn, email and countryId as request headers. It
 * saves the returned respData through SubscriptionSharedPref when that data lists at least one
 * mobile billing, wallet or in-app entry. The caller's listener is stored before callServer runs
 * with this object as listener, and both callbacks forward to it. The listener stays set after a
 * callback.
 */
package tv.garnezo.music.webservices.apis

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.SubscriptionSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * GetAllPaymentDetailsApi - For getting all payment methods.
 *
 */
class GetAllPaymentDetailsApi(context: Context?) : RetroFitCaller<PaymentsDto>(context),
    ICallBackListener<PaymentsDto> {

    interface IGetPaymentMethods {
        @GET("user/allPaymentDetails")
        fun getPaymentMethods(
            @Header("msisdn") msisdn: String?,
            @Header("email") email: String?,
            @Header("countryId") countryId: Int
        ): Call<PaymentsDto>
    }

    /**
     * Replaced by each getPaymentMethods call and never cleared here.
     */
    private var externalCallBackListener: ICallBackListener<PaymentsDto>? = null

    fun getPaymentMethods(
        msisdn: String?, email: String?, countryId: Int,
        callBackListenerInput: ICallBackListener<PaymentsDto>?
    ) {
        externalCallBackListener = callBackListenerInput

        val service = ServiceFactory.create(IGetPaymentMethods::class.java)

        val call1 = service.getPaymentMethods(msisdn, email, countryId)
        callServer(call1, this)
    }

    override fun onFailure(errorDataResponse: ErrorDto?) {
        if (null != externalCallBackListener)
            externalCallBackListener!!.onFailure(errorDataResponse)
    }

    override fun onSuccess(responseObject: PaymentsDto?) {
        // A null response or respData skips saving, but the listener still gets onSuccess with it.
        if (responseObject != null && responseObject.respData != null) {
            // The three branches save the same object, so their order only decides which check
            // passes first. With all three lists empty, nothing is saved.
            if (!responseObject.respData!!.mobileBilling.isNullOrEmpty()) {
                SubscriptionSharedPref.saveAllPaymentMethods(responseObject.respData);
            } else if (!responseObject.respData!!.wallet.isNullOrEmpty()) {
                SubscriptionSharedPref.saveAllPaymentMethods(responseObject.respData);
            } else if (!responseObject.respData!!.inApp.isNullOrEmpty()) {
                SubscriptionSharedPref.saveAllPaymentMethods(responseObject.respData);
            }
        }

        if (null != externalCallBackListener)
            externalCallBackListener!!.onSuccess(responseObject)
    }

    companion object {
        private const val TAG = "GetAllPaymentDetailsApi"
    }
}
