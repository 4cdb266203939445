/*
 * Synchronously posts a DeleteContentApiRequest to the inactive-content endpoint and returns the
 * raw Retrofit response. Unlike the sibling APIs, it builds its service from RetroAPIClient's
 * Retrofit instance rather than ServiceFactory. It goes through callServerSync, so callers must
 * run it off the main thread.
 */
package tv.garnezo.music.webservices.apis.deletecontent

import android.content.Context

import androidx.annotation.WorkerThread

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

import tv.garnezo.music.models.DeleteContentApiResponse
import tv.garnezo.music.models.search.DeleteContentApiRequest
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class DeleteContentApi(context : Context) : RetroFitCaller<DeleteContentApiResponse>(context) {

    interface IDeleteContent {

        @POST(API_POST_CONTENT_IDS)
        fun getDeletedContentIds(@Body request: DeleteContentApiRequest): Call<DeleteContentApiResponse>
    }

    @WorkerThread
    fun getDeletedContentIds(request: DeleteContentApiRequest): Response<DeleteContentApiResponse>? {
        val retrofit: Retrofit = RetroAPIClient.getApiClient()!!
        val apiService: IDeleteContent = retrofit.create(IDeleteContent::class.java)
        return callServerSync(apiService.getDeletedContentIds(request))
    }

    companion object {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, discarding any
         * path segment of the base URL.
         */
        private const val API_POST_CONTENT_IDS = "/ws/v1/content/inactive"
    }
}
