/*
 * Submits a user's feedback, tied to a chosen feedback option, to user/feedback/save. Every value
 * travels as a request header rather than in a body: user id, free text, option id, a rating, the
 * app version name and the language. postFeedback assembles these from its arguments,
 * ProfileSharedPref, ConfigSharedPref and StringUtil. It then hands the resulting call, which may
 * be null, to callServer with the caller's listener.
 */
package tv.garnezo.music.webservices.apis.feedback

import android.content.Context
import android.text.TextUtils

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.FeedbackOptions
import tv.garnezo.music.models.feedback.PostFeedbackResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.stringcolor.StringUtil
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class PostFeedbackApi(context: Context?) :
    RetroFitCaller<PostFeedbackResponse>(context) {

    interface IFeedbackApi {

        @POST(API_POST_FEEDBACK)
        fun postFeedback(
            @Header(value = "userId") userId: String,
            @Header(value = FEEDBACK) feedback: String?,
            @Header(value = FEEDBACK_OPT_ID) feedbackOptionId: Int,
            @Header(value = RATINGS) ratings: Float,
            @Header(value = "version") version: String,
            @Header(value = "lang") lang: String?
        ): Call<PostFeedbackResponse>

    }

    fun postFeedback(
        options: FeedbackOptions?,
        feedback: String?,
        listener: ICallBackListener<PostFeedbackResponse>?
    ) {

        val apiService: IFeedbackApi = ServiceFactory.create(IFeedbackApi::class.java) as IFeedbackApi

        // stays null when there is no option or no user; callServer still gets invoked
        var response: Call<PostFeedbackResponse>? = null
        if (options != null) {
            val optionId = options.id
            // An empty or null text becomes null, and Retrofit omits a header whose value is null,
            // so no feedback header is sent in that case.
            val newFeedback = if (TextUtils.isEmpty(feedback)) null else feedback

            val userId: String? = ProfileSharedPref.getUserDetails()?.userId
            if (userId != null) {
                response = apiService.postFeedback(
                    userId = userId,
                    feedback = newFeedback,
                    feedbackOptionId = optionId,
                    ratings = 5f,
                    version = StringUtil.getApplicationVersionName(mContext!!.applicationContext),
                    lang = ConfigSharedPref.getConfiguration()?.defaultLang ?: "en"
                )
            }
        }

        callServer(response, listener)
    }

    companion object {
        private const val API_POST_FEEDBACK = "user/feedback/save"
        private const val FEEDBACK = "feedback"
        private const val FEEDBACK_OPT_ID = "feedbackOptionId"
        private const val RATINGS = "ratings"
    }
}
