/*
 * Posts a social-login token together with platform, user id and language to the
 * social-with-msisdn registration endpoint and passes the response to a caller's listener. The
 * instance is its own callback. registerSocialWithMsisdn stores the caller's listener and builds
 * the call through ServiceFactory. It hands both the call and this object to callServer, whose
 * result lands in onSuccess or onFailure and is forwarded from the stored field.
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

/**
 * The nullable context goes to the base class as is, with no !! check here.
 */
class RegisterSocialWithMsisdn(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context), ICallBackListener<RegisterDeviceResponseDto> {

    /**
     * Overwritten on each registerSocialWithMsisdn call, so overlapping requests on one instance
     * all report to the most recent listener.
     */
    private var externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>? = null

    override fun onFailure(dto: ErrorDto?) {
        this.externalCallBackListener?.onFailure(dto)
    }

    fun registerSocialWithMsisdn(lang: String, platform: String, tokenId: String, userId: String,
                                     externalCallBackListener: ICallBackListener<RegisterDeviceResponseDto>?) {
        // Set before callServer because the callbacks read this field.
        this.externalCallBackListener = externalCallBackListener
        val apiService = ServiceFactory.create(IRegisterSocailWithMsisdn::class.java)
        callServer(apiService.registerSocialWithMsisdn(lang, platform, tokenId, userId), this)
    }

    override fun onSuccess(dto: RegisterDeviceResponseDto?) {
        this.externalCallBackListener?.onSuccess(dto)
    }

    internal interface IRegisterSocailWithMsisdn {
        /**
         * Every header is a non-null String, so Kotlin callers cannot pass null for any of the
         * four values.
         */
        @POST("user/login/regsiterSocialAccountWithMsisdn")
        fun registerSocialWithMsisdn(@Header("lang") lang: String, @Header("platform") platform: String,
                                          @Header("tokenId") tokenId: String,
                                          @Header("userId") userId: String): Call<RegisterDeviceResponseDto>
    }
}
