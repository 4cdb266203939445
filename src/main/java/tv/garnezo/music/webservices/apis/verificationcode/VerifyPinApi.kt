/*
 * Submits an entered PIN to the server's verify endpoint, along with the phone number, device,
 * operator, package and OTP client details, all sent as request headers. verifyPin saves the
 * external listener and registers the instance with callServer. Its overrides forward both
 * outcomes to that listener and keep it set afterwards.
 */
package tv.garnezo.music.webservices.apis.verificationcode

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class VerifyPinApi(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!), ICallBackListener<RegisterDeviceResponseDto> {
    interface IVerifyPinApi {
        @POST("user/login/verifyPin")
        fun verifyPin(@Header("lang") lang: String?, @Header("msisdn") phoneWithoutPlus: String?, @Header("pincode") pinCode: String?, @Header("operatorId") operatorId: Int?, @Header("deviceId") deviceId: String?, @Header("packageId") packageId: Int, @Header("otpClientTitle") otpClientTitle: String?): Call<RegisterDeviceResponseDto>
    }

    private var externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>? = null
    override fun onFailure(dto: ErrorDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(dto)
        }
    }

    /**
     * The parameters come in a different order from the service method: deviceId comes before
     * pinCode here but after operatorId there. The call below maps them by name, so reordering
     * either side alone would send the PIN or the device id in the wrong header.
     */
    fun verifyPin(lang: String?, phoneWithoutPlus: String?, deviceId: String?, pinCode: String?, operatorId: Int?, packageId: Int, otpClientTitle: String?, externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>?) {
        this.externalCallBackListener = externalCallBackListener
        val call = ServiceFactory.create(IVerifyPinApi::class.java).verifyPin(lang, phoneWithoutPlus, pinCode, operatorId, deviceId, packageId, otpClientTitle)
        callServer(call, this)
    }

    override fun onSuccess(dto: RegisterDeviceResponseDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(dto)
        }
    }
}
