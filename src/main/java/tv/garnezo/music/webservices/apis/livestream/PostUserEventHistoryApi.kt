/*
 * Posts device, event and user identifiers as headers to stream/insertUserEventHistory on the
 * live-stream client. setUserHistory keeps the caller's listener in a field and passes this object
 * to callServer. The overridden onFailure and onSuccess then forward the single result and reset
 * the field to null.
 */
package tv.garnezo.music.webservices.apis.livestream

import android.content.Context

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.PostUserEventHistoryResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class PostUserEventHistoryApi(context: Context?) : RetroFitCaller<PostUserEventHistoryResponseDto?>(context!!),
    ICallBackListener<PostUserEventHistoryResponseDto?> {
    /**
     * This field is non-null only between setUserHistory and the first callback. A second call
     * made in that window replaces the first caller's listener.
     */
    private var externalCallBackListener: ICallBackListener<PostUserEventHistoryResponseDto?>? = null
    override fun onFailure(error: ErrorDto?) {
        // The null check drops outcomes that arrive after the listener has already been used, or
        // before any was set.
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(error)
            externalCallBackListener = null
        }
    }

    fun setUserHistory(
        uuid: String,
        eventId: String,
        userId: String,
        iCallBackListener: ICallBackListener<PostUserEventHistoryResponseDto?>
    ) {
        externalCallBackListener = iCallBackListener
        // If the live-stream client is null this throws, and by then the listener field has
        // already been set.
        val retrofit: Retrofit = RetroAPIClient.getLiveStreamApiClient()!!
        val call: Call<PostUserEventHistoryResponseDto?> =
            retrofit.create(IGPostUserHistory::class.java).setUserHostory(uuid, eventId, userId)
        callServer(call, this)
    }


    override fun onSuccess(t: PostUserEventHistoryResponseDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(t)
            externalCallBackListener = null
        }
    }

    internal interface IGPostUserHistory {
        @POST("stream/insertUserEventHistory")
        fun setUserHostory(
            @Header("deviceId") deviceId: String?,
            @Header("eventId") eventId: String?,
            @Header("userId") user_id: String?
        ): Call<PostUserEventHistoryResponseDto?>
    }

    companion object {
        private val TAG: String = "PostUserEventHistoryApi"
    }
}
