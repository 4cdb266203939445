/*
 * Asks the server to generate a login PIN for a phone number and passes the outcome to one
 * external listener. The instance itself is the listener given to callServer, so RetroFitCaller's
 * results arrive in onFailure and onSuccess here. Those methods forward to the stored external
 * listener and then clear it, so each request reports at most once.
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

class GeneratePinApi(context: Context?) : RetroFitCaller<GeneratePinDto>(context!!), ICallBackListener<GeneratePinDto> {
    interface IGeneratePinApi {
        @POST("user/login/generatePin")
        fun generatePin(@Header("msisdn") phoneWithoutPlus: String?, @Header("otpClientTitle") otpClientTitle: String?): Call<GeneratePinDto>
    }

    private var externalCallBackListener: ICallBackListener<GeneratePinDto>? = null
    /**
     * The otpClientId argument fills the otpClientTitle header. A second call made before the
     * first finishes replaces the stored listener.
     */
    fun generatePin(phoneWithoutPlus: String?, otpClientId: String?,  externalCallBackListener: ICallBackListener<GeneratePinDto>?) {
        this.externalCallBackListener = externalCallBackListener
        val call = ServiceFactory.create(IGeneratePinApi::class.java).generatePin(phoneWithoutPlus, otpClientId)
        callServer(call, this)
    }

    override fun onFailure(dto: ErrorDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(dto)
            externalCallBackListener = null
        }
    }

    override fun onSuccess(dto: GeneratePinDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(dto)
            externalCallBackListener = null
        }
    }
}
