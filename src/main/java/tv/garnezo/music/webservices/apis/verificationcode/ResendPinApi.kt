/*
 * Asks the server to resend the login PIN for a phone number, with the language and number sent as
 * headers, and passes the outcome to one external listener. The instance registers itself with
 * callServer, and its overrides forward to the listener saved by resendPin.
 */
package tv.garnezo.music.webservices.apis.verificationcode

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class ResendPinApi(context: Context?) : RetroFitCaller<GeneratePinDto>(context!!), ICallBackListener<GeneratePinDto> {
    interface IResendPinApi {
        @POST("user/login/resendPin")
        fun resendPin(@Header("lang") lang: String?, @Header("msisdn") phoneWithoutPlus: String?): Call<GeneratePinDto>
    }

    private var externalCallBackListener: ICallBackListener<GeneratePinDto>? = null
    /**
     * The listener is kept after a callback, so it stays set until the next resendPin call
     * replaces it. A null listener means results are dropped.
     */
    override fun onFailure(dto: ErrorDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(dto)
        }
    }

    fun resendPin(lang: String?, phoneWithoutPlus: String?,  externalCallBackListener: ICallBackListener<GeneratePinDto>?) {
        this.externalCallBackListener = externalCallBackListener
        val call = ServiceFactory.create(IResendPinApi::class.java).resendPin(lang, phoneWithoutPlus)
        callServer(call, this)
    }

    override fun onSuccess(dto: GeneratePinDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(dto)
        }
    }
}
