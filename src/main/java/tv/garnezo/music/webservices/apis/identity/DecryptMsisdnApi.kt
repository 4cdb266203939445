/*
 * Asks the server to decrypt an identifier sent in the encryptedId header, using the shared client
 * from RetroAPIClient rather than ServiceFactory.
 */
package tv.garnezo.music.webservices.apis.identity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.DecryptMsisdnResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The context is taken from the app singleton and is passed on even when it is null.
 */
class DecryptMsisdnApi : RetroFitCaller<DecryptMsisdnResponse?>(JazzMusicApp.INSTANCE?.applicationContext) {

    fun decrypt(
        encryptedId: String,
        iCallBackListener: ICallBackListener<DecryptMsisdnResponse?>?
    ) {
        val mRetrofit = RetroAPIClient.getApiClient()
        // The anonymous listener only relays both outcomes, and with a null listener the result is
        // dropped. getApiClient must return a client, or the !! throws before any request is made.
        callServer(
            mRetrofit!!.create(IDecryptMsisdn::class.java).decrypt(encryptedId),
            object : ICallBackListener<DecryptMsisdnResponse?> {
                override fun onFailure(dto: ErrorDto?) {
                    iCallBackListener?.onFailure(dto)
                }

                override fun onSuccess(response: DecryptMsisdnResponse?) {
                    iCallBackListener?.onSuccess(response)
                }
            })
    }

    interface IDecryptMsisdn {
        @GET("user/decryptHeaderMsisdn")
        fun decrypt(@Header("encryptedId") encryptedId: String): Call<DecryptMsisdnResponse?>
    }
}
