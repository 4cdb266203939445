/*
 * Reports an app install to the user/install endpoint by sending UTM values, a gclid and a
 * sendCallback flag as request headers on a GET. notifyAppInstall builds the request through
 * ServiceFactory and runs it with the inherited callServer. An anonymous listener created for that
 * call passes success or failure on to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.install

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.AppInstallDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws a NullPointerException at the !! before the base class receives it.
 */
class InstallApi(context: Context?) : RetroFitCaller<AppInstallDto?>(context!!) {
    fun notifyAppInstall(
        utmSource: String?,
        utmMedium: String?,
        utmTerm: String?,
        utmContent: String?,
        gclid: String?,
        sendCallback: Boolean,
        dtoListener: ICallBackListener<AppInstallDto?>?
    ) {
        // utm_campaign always comes from the stored campaign parameter
        val call: Call<AppInstallDto?> = ServiceFactory.create(IAppInstall::class.java)
            .notifyAppInstall(
                utmSource,
                utmMedium,
                utmTerm,
                utmContent,
                ProfileSharedPref.getCampaignParam(),
                gclid,
                sendCallback
            )
        // Each call gets its own wrapper, so installs in flight at the same time share no listener
        // state. A null dtoListener means the outcome is dropped.
        callServer(call, object : ICallBackListener<AppInstallDto?> {
            override fun onFailure(error: ErrorDto?) {
                dtoListener?.onFailure(error)
            }

            override fun onSuccess(appInstallDto: AppInstallDto?) {
                dtoListener?.onSuccess(appInstallDto)
            }
        })
    }

    internal interface IAppInstall {
        /**
         * Every value goes as a header rather than a query parameter, and sendCallback goes out as
         * the text true or false.
         */
        @GET("user/install")
        fun notifyAppInstall(
            @Header("utm_source") utmSource: String?,
            @Header("utm_medium") utmMedium: String?,
            @Header("utm_term") utmTerm: String?,
            @Header("utm_content") utmContent: String?,
            @Header("utm_campaign") utmCampaign: String?,
            @Header("gclid") gclid: String?,
            @Header("sendCallback") sendCallback: Boolean
        ): Call<AppInstallDto?>
    }

    companion object {
        private val TAG: String = "InstallApi"
    }
}
