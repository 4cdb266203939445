/*
 * Posts a msisdn, pin code, user id and language to user/login/registerMsisdnViaPin and relays the
 * outcome to a caller's listener. The class is itself the ICallBackListener handed to callServer.
 * It keeps the caller's listener in a field, which onSuccess and onFailure read when the call
 * completes. The service proxy comes from ServiceFactory rather than RetroAPIClient.
 */
package tv.garnezo.music.webservices.apis.login

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class RegisterMsisdnViaPinApi(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!), ICallBackListener<RegisterDeviceResponseDto> {

    /**
     * Replaced on every registerMsisdnViaPin call, so if one instance starts a second request
     * before the first returns, both results reach the latest listener.
     */
    private var externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>? = null

    override fun onFailure(dto: ErrorDto?) {
        this.externalCallBackListener?.onFailure(dto)
    }

    fun registerMsisdnViaPin(lang: String?, msisdn: String?, pincode: String?, userId: String?,
                                    externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>?) {
        // Must be assigned before callServer, since the callbacks forward through this field.
        this.externalCallBackListener = externalCallBackListener
        val apiService = ServiceFactory.create(IRegisterMsisdnViaPin::class.java)
        callServer(apiService.registerMsisdnViaPin(lang, msisdn, pincode, userId), this)
    }

    override fun onSuccess(dto: RegisterDeviceResponseDto?) {
        this.externalCallBackListener?.onSuccess(dto)
    }

    internal interface IRegisterMsisdnViaPin {
        /**
         * All four headers accept null; Retrofit omits a header whose value is null instead of
         * sending it empty.
         */
        @POST("user/login/registerMsisdnViaPin")
        fun registerMsisdnViaPin(@Header("lang") lang: String?, @Header("msisdn") msisdn: String?,
                                 @Header("pincode") pincode: String?, @Header("userId") userId: String?): Call<RegisterDeviceResponseDto>
    }
}
