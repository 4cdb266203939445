/*
 * Sends a social sign-in token to the server and returns a RegisterDeviceResponseDto. socialLogin
 * builds a Retrofit service from the shared RetroAPIClient and makes a GET call that carries the
 * token, language and platform as headers. It hands that call to the inherited callServer with a
 * listener that passes either outcome on to the caller.
 */
package tv.garnezo.music.webservices.apis.login

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The context is force-unwrapped, so passing null throws NullPointerException during construction.
 */
class SocialLoginApi constructor(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!) {

    companion object {
        val TAG = "SocialLoginApi"
    }

    fun socialLogin(tokenId: String, lang: String,
                    platform: String,
                    listener: ICallBackListener<RegisterDeviceResponseDto>?) {

        val apiClient =  RetroAPIClient.apiClient
        // apiClient must already be set, because !! throws NullPointerException if it is null.
        val iSocialLogin = apiClient!!.create(ISocialLogin::class.java)

        val callObject = iSocialLogin.socialLogin(tokenId, lang, platform)

        callServer(callObject, object : ICallBackListener<RegisterDeviceResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }

    interface ISocialLogin {
        @GET("user/v2/socialLogin")
        fun socialLogin(@Header("tokenId") tokenId: String,
                        @Header("lang") lang: String, @Header("platform") platform: String
        ): Call<RegisterDeviceResponseDto>
    }
}
