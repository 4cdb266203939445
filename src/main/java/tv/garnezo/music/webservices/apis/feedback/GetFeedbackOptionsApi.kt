/*
 * Loads the list of feedback options from user/feedback/options in the configured language and
 * passes the outcome straight to the caller's listener through callServer.
 */
package tv.garnezo.music.webservices.apis.feedback

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.feedback.GetFeedbackOptionsResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * Unlike some sibling APIs, the context is passed on as it is, so a null context is accepted here.
 */
class GetFeedbackOptionsApi(context: Context?) :
    RetroFitCaller<GetFeedbackOptionsResponse>(context) {

    interface IFeedbackApi {

        @GET(API_GET_FEEDBACK_OPTIONS)
        fun getFeedbackOptions(@Header(value = "lang") lang: String?): Call<GetFeedbackOptionsResponse>

    }

    fun getFeedbackOptions(listener: ICallBackListener<GetFeedbackOptionsResponse>?) {

        val apiService: IFeedbackApi = ServiceFactory.create(IFeedbackApi::class.java) as IFeedbackApi

        // The language header comes from the stored configuration's defaultLang and falls back to
        // "en" when there is no configuration or the field is null.
        val response: Call<GetFeedbackOptionsResponse> = apiService.getFeedbackOptions(
            lang = ConfigSharedPref.getConfiguration()?.defaultLang ?: "en"
        )

        callServer(response, listener)
    }




    companion object {
        private const val API_GET_FEEDBACK_OPTIONS = "user/feedback/options"
    }
}
