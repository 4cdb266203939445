/*
 * Fetches the configuration, records the public IP it reports, stamps the response with the fetch
 * time and a two-minute timeout, and saves it through ConfigSharedPref. getConfiguration keeps one
 * caller listener and passes this object to callServer as the listener, so results land in
 * onSuccess or onFailure. Each of these forwards to the caller's listener and then clears it. A
 * change of IP from the stored one is announced by a local broadcast.
 */
package tv.garnezo.music.webservices.apis

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.http.GET
import tv.garnezo.music.models.ConfigurationResponseDto
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class ConfigurationApi(private val context: Context) : RetroFitCaller<ConfigurationResponseDto>(
    context
), ICallBackListener<ConfigurationResponseDto> {

    interface IGetConfigurationApi {
        @GET("configuration/all")
        fun getConfiguration(): Call<ConfigurationResponseDto>
    }

    /**
     * Holds one listener at a time, so a second getConfiguration before the first answers replaces
     * it and only the later caller is told.
     */
    private var externalCallBackListener: ICallBackListener<ConfigurationResponseDto>? = null

    fun getConfiguration(
        callBackListenerInput: ICallBackListener<ConfigurationResponseDto>?,
        showLoader: Boolean = false
    ) {
        externalCallBackListener = callBackListenerInput
        val service = ServiceFactory.create(IGetConfigurationApi::class.java)
        val caller: Call<ConfigurationResponseDto> = service.getConfiguration()
        callServer(caller, this)
    }

    override fun onFailure(errorDataResponse: ErrorDto?) {
        // A null error is reported with server code 0, and the CleverTap string template turns a
        // null message into the text "null".
        FirebaseFunnelEventUtils.countryCodeFailureEvent(context, errorDataResponse?.message, errorDataResponse?.serverCode ?: 0)
        CleverTapEventUtils.countryCodeFailureEvent(context, "${errorDataResponse?.message}", "${errorDataResponse?.serverCode ?: 0}")

        if (null != externalCallBackListener) {
            externalCallBackListener!!.onFailure(errorDataResponse)
            externalCallBackListener = null
        }
    }

    override fun onSuccess(responseObject: ConfigurationResponseDto?) {

        // get the ip and save it
        val ipSet = responseObject?.ip

        if (!ipSet.isNullOrEmpty()) {
            var ip = ipSet
            if (ipSet.contains(",")) {
                val ipArr = ipSet.split(",".toRegex()).toTypedArray()
                if (ipArr.isNotEmpty()) {
                    for (i in ipArr.indices) {
                        if (ipArr[i].isNotEmpty()) {
                            Utils.errorLogDebug(TAG, "onSuccess: comma-separated IPs case => ip[$i] = ${ipArr[i].trim { it <= ' ' }}")
                        }
                    }
                    if (ipArr[0].isNotEmpty()) ip = ipArr[0].trim { it <= ' ' }
                }
            }

            val currentPublicIP = Constants.publicIP
            // There is no broadcast on the first result, when no IP is stored yet, and the
            // comparison ignores case.
            if (currentPublicIP.isNotEmpty() && !currentPublicIP.equals(ip, ignoreCase = true)) {
                Constants.publicIpChanged = true
                val vIntent = Intent("tv.garnezo.music.NETWORK_IP_CHANGED.ACTION")
                LocalBroadcastManager.getInstance(context).sendBroadcast(vIntent)
            }
            Constants.publicIP = ip
            responseObject?.countryId?.let { FirebaseFunnelEventUtils.countryCodeEvent(context, it) }
        }

        //Storing current time stamp.
        responseObject?.timeStamp = System.currentTimeMillis()
        //2 minutes timeout.
        responseObject?.dbbsTimeout = (2 * 60 * 1000).toLong()

        // Runs even when the response carries no IP, and after the stamps are set so the saved
        // copy carries them; 2 * 60 * 1000 is 120000 ms.
        ConfigSharedPref.saveConfiguration(responseObject)

        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(responseObject)
            externalCallBackListener = null
        }
    }

    companion object {
        private const val TAG = "ConfigurationApi"
    }
}
