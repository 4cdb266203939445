/*
 * Sends an ad's duration and id to the server in a POST that carries everything as headers,
 * together with the stored user id, msisdn and language. The built Retrofit call goes to the
 * inherited callServer, which reports the outcome to the listener.
 */
package tv.garnezo.music.webservices.apis.ads

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.AdsData
import tv.garnezo.music.models.UpdateAdsCountApiResponse
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class UpdateAdCountApi(context: Context?) : RetroFitCaller<UpdateAdsCountApiResponse>(context!!) {

    companion object {

        /**
         * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
         * segment in the client's base URL.
         */
        private const val API_TAG = "/ws/v1/ads/updateAdCount"
        /**
         * Annotation arguments must be compile-time constants, so this is a const val.
         */
        private const val DURATION_LISTENED = "durationListened"
    }

    interface IUpdateAdsCountApi {

        @POST(API_TAG)
        fun updateAdsCount(
            @Header("userId") userId: String?,
            @Header(DURATION_LISTENED) durationListened: Int?,
            @Header("id") id: Int?,
            @Header("msisdn") msisdn: String?,
            @Header("lang") lang: String?
        ): Call<UpdateAdsCountApiResponse>
    }

    fun updateAdsCount(
        data: AdsData?,
        listener: ICallBackListener<UpdateAdsCountApiResponse>?
    ) {
        val callback = RetroAPIClient.getApiClient()?.create(IUpdateAdsCountApi::class.java)
        // After the named userId, the other arguments are positional and must keep the interface
        // order: duration, id, msisdn, lang. A missing configuration or defaultLang falls back to
        // "en".
        val call = callback?.updateAdsCount(
            userId = ProfileSharedPref.getUserDetails()?.userId,
            data?.duration,
            data?.id,
            ProfileSharedPref.getUserDetails()?.msisdn,
            ConfigSharedPref.getConfiguration()?.defaultLang
                ?: "en"
        )
        callServer(call, listener)
    }
}
