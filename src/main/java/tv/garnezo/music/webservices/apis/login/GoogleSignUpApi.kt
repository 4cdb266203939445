/*
 * Sends a Google sign-up request to user/v2/googleSignUp and delivers the resulting
 * RegisterDeviceResponseDto or ErrorDto to a caller-supplied listener. googleLogin builds the call
 * through the shared Retrofit client, with the token and language as headers. It runs the call
 * through the inherited callServer.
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
 * The constructor accepts a nullable Context but asserts it with !!, so passing null throws before
 * the base class is built.
 */
class GoogleSignUpApi(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!) {

    fun googleLogin(tokenId: String, lang: String, listener: ICallBackListener<RegisterDeviceResponseDto>?) {

        val retro = RetroAPIClient.getApiClient()!!.create(IGoogleSignIn::class.java)
        val apiCall = retro.googleSignIn(tokenId, lang)

        callServer(apiCall, object : ICallBackListener<RegisterDeviceResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }

    internal interface IGoogleSignIn {

        /**
         * The token is sent in a header on a GET, so it never appears in the URL.
         */
        @GET("user/v2/googleSignUp")
        fun googleSignIn(@Header("tokenId") tokenId: String, @Header("lang") lang: String):
                Call<RegisterDeviceResponseDto>
    }

    companion object {
        val TAG = GoogleSignUpApi::class.java.simpleName
    }
}
