/*
 * Requests the user record for a phone number, sending language and device id as headers and the
 * number as a path segment, then relays the result to a caller's listener. The object is its own
 * Retrofit listener. It keeps the caller's listener in a field that each callback reads, delivers
 * to once and then clears, so a listener hears at most one outcome.
 */
package tv.garnezo.music.webservices.apis.identity

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetUserByMsisdn(mContext: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(mContext!!),
    ICallBackListener<RegisterDeviceResponseDto> {
    private var mExternalCallBackListener: ICallBackListener<RegisterDeviceResponseDto?>? = null
    /**
     * The device id comes from this method's context argument, not the constructor's. A second
     * call before the reply overwrites the stored listener, so only the latest caller is answered.
     */
    fun getUserByMsisdn(
        context: Context,
        msisdn: String,
        lang: String,
        listener: ICallBackListener<RegisterDeviceResponseDto?>?
    ) {
        mExternalCallBackListener = listener
        val service = ServiceFactory.create(IGetUserIdentity::class.java)
        callServer(
            service.getUserIdentity(
                lang,
                DeviceIdentity.getDeviceID(context.applicationContext),
                msisdn
            ),
            this
        )
    }

    override fun onFailure(dto: ErrorDto?) {
        if (mExternalCallBackListener != null) {
            mExternalCallBackListener!!.onFailure(dto)
            mExternalCallBackListener = null
        }
    }

    override fun onSuccess(response: RegisterDeviceResponseDto?) {
        if (mExternalCallBackListener != null) {
            mExternalCallBackListener!!.onSuccess(response)
            mExternalCallBackListener = null
        }
    }

    interface IGetUserIdentity {
        @GET("user/registerUser/{msisdn}")
        fun getUserIdentity(
            @Header("lang") lang: String?,
            @Header("deviceId") deviceId: String?,
            @Path("msisdn") msisdn: String?
        ): Call<RegisterDeviceResponseDto>
    }

    companion object {
        private const val TAG = "GetUserByMsisdn"
    }
}
