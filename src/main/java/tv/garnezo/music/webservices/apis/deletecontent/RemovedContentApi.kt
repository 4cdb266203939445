/*
 * Reports removed content for the current user to content/removedContent, either as
 * fire-and-forget or synchronously. Both entry points read the user from ProfileSharedPref and
 * return silently when there is no stored user or no userId. Otherwise they send the userId as a
 * header next to the request body. Only the synchronous path acts on the result, by clearing the
 * deleted-content queue in AppPreferences.
 */
package tv.garnezo.music.webservices.apis.deletecontent

import android.content.Context

import androidx.annotation.WorkerThread

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.DeleteContentApiResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.search.DeleteContentApiRequest
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.AppPreferences
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class RemovedContentApi(context : Context) : RetroFitCaller<DeleteContentApiResponse>(context) {

    interface IRemovedContentApi {

        @POST(API_POST_CONTENT_DELETED)
        fun removedContent(@Header("userId") userId:String,@Body request: DeleteContentApiRequest): Call<DeleteContentApiResponse>
    }

    /**
     * Asynchronous variant: the callback ignores success and failure alike, so the queue in
     * AppPreferences is left untouched whatever the outcome and nothing is reported to the caller.
     */
    fun removedContent(removedContent: DeleteContentApiRequest) {
        val userDetails: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        if (userDetails == null) return

        val userId: String = userDetails.userId ?: return

        val apiService : IRemovedContentApi = ServiceFactory.create(IRemovedContentApi::class.java) as IRemovedContentApi

        callServer(apiService.removedContent(userId, removedContent),object : ICallBackListener<DeleteContentApiResponse>{
            override fun onSuccess(t: DeleteContentApiResponse?) {}
            override fun onFailure(dto: ErrorDto?) {}
        })
    }

    /**
     * Blocks on callServerSync, so it is marked for worker threads. It returns Unit, so callers
     * learn the outcome only from whether the queue was cleared.
     */
    @WorkerThread
    fun removedContentSync(removedContent: DeleteContentApiRequest) {
        val userDetails: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        if (userDetails == null) return

        val userId: String = userDetails.userId ?: return

        val apiService : IRemovedContentApi = ServiceFactory.create(IRemovedContentApi::class.java) as IRemovedContentApi

        val response: Response<DeleteContentApiResponse>? =
            callServerSync(apiService.removedContent(userId, removedContent))

        // Only a successful response clears the queue; a null or error response keeps the queue
        // for a later retry.
        if (response != null && response.isSuccessful) {
            // clear the queue from preferences
            AppPreferences.clearDeletedContentQueue()
        }
    }
    companion object {
        private const val API_POST_CONTENT_DELETED = "content/removedContent"
    }
}
