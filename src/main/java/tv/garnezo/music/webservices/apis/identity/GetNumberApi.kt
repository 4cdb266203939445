/*
 * Resolves the user's mobile number. It returns the value stored in AppPreferences unless that
 * equals "0" or a refresh is forced, in which case it queries the number service through
 * RetroAPIClient's number client. The object is its own Retrofit listener: getProfile stores the
 * caller's listener in a field, and onSuccess or onFailure later reads it, delivers once and
 * clears it. A second getProfile before the reply replaces that listener.
 */
package tv.garnezo.music.webservices.apis.identity

import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.sharedprefs.AppPreferences
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetNumberApi : RetroFitCaller<JsonObject?>(JazzMusicApp.INSTANCE?.applicationContext), ICallBackListener<JsonObject?> {
    private var mExternalCallBackListener: ICallBackListener<String>? = null

    @Synchronized
    fun getProfile(
        mExternalCallBackListener: ICallBackListener<String>?, isForceCall: Boolean = false
    ) {
        // With no context the call does nothing, and the listener is not called either.
        if (mContext != null) {
            this.mExternalCallBackListener = mExternalCallBackListener
            val dataNumber = AppPreferences.getUserMobileDataNumber()
            if (isForceCall || dataNumber == "0") {
                val retrofitApiClient = RetroAPIClient.getNumApiClient()
                callServer(retrofitApiClient?.create(IGetNumberIdentity::class.java)?.getNumberIdentity(), this)
            } else {
                if (this.mExternalCallBackListener != null) {
                    this.mExternalCallBackListener!!.onSuccess(dataNumber)
                    this.mExternalCallBackListener = null
                }
            }
        }
    }

    override fun onFailure(dto: ErrorDto?) {
        if (mExternalCallBackListener != null) {
            mExternalCallBackListener!!.onFailure(dto)
            mExternalCallBackListener = null
        }
    }

    override fun onSuccess(response: JsonObject?) {
        // The number stays empty for a missing, non-primitive or empty msisdn or a parse error,
        // and that empty string is still saved. Since "" is not "0", later calls without
        // isForceCall return "" from preferences without asking the server.
        var number = ""
        try {
            if (response != null && response.has("msisdn") && null != response["msisdn"] && response["msisdn"].isJsonPrimitive) {
                if (response["msisdn"].asString.isNotEmpty()) {
                    number = response["msisdn"].asString
                }
            }
        } catch (e: JsonIOException) {
            Utils.errorLogDebug("SplashActivity", "getNumberApiCall(): JsonIOException: message = " + e.message)
        }
        AppPreferences.saveUserMobileDataNumber(number)
        if (mExternalCallBackListener != null) {
            mExternalCallBackListener!!.onSuccess(number)
            mExternalCallBackListener = null
        }
    }

    interface IGetNumberIdentity {
        @GET(API_TAG)
        fun getNumberIdentity(): Call<JsonObject?>
    }

    companion object {
        const val API_TAG = "number/json"
    }
}
