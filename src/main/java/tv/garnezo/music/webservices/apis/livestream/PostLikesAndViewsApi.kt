/*
 * Posts an event identifier and an updateLike flag as headers to stream/likesViews and expects a
 * LiveStreamLikesViewsResponseDto back. getLikesAndViewsCounts saves the caller's listener in a
 * field and hands this object to callServer. The class's own onSuccess and onFailure then forward
 * the single outcome and clear the field.
 */
package tv.garnezo.music.webservices.apis.livestream

import android.content.Context

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.LiveStreamLikesViewsResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class PostLikesAndViewsApi(context: Context?) : RetroFitCaller<LiveStreamLikesViewsResponseDto?>(context!!),
    ICallBackListener<LiveStreamLikesViewsResponseDto?> {
    /**
     * Only one listener is held at a time. Starting another request before the previous one
     * answers overwrites it.
     */
    private var externalCallBackListener: ICallBackListener<LiveStreamLikesViewsResponseDto?>? = null

    fun getLikesAndViewsCounts(
        deviceId: String?,
        updateLike: Boolean,
        externalCallBackListener: ICallBackListener<LiveStreamLikesViewsResponseDto?>?
    ) {
        this.externalCallBackListener = externalCallBackListener
        val retrofit: Retrofit = RetroAPIClient.getLiveStreamApiClient()!!
        val call: Call<LiveStreamLikesViewsResponseDto?> =
            retrofit.create(IGetLikesViewsCounts::class.java).getLiveStreamStatus(deviceId, updateLike)
        callServer(call, this)
    }

    override fun onFailure(error: ErrorDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(error)
            // Once the field is cleared after one delivery, any further callback on this instance
            // is ignored until the next request sets a listener.
            externalCallBackListener = null
        }
    }

    override fun onSuccess(t: LiveStreamLikesViewsResponseDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(t)
            externalCallBackListener = null
        }
    }

    interface IGetLikesViewsCounts {
        @POST("stream/likesViews")
        fun getLiveStreamStatus(
            @Header("eventId") eventId: String?,
            @Header("updateLike") updateLike: Boolean
        ): Call<LiveStreamLikesViewsResponseDto?>
    }
}
