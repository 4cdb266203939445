/*
 * Asks the live-stream service whether a stream is active by sending an identifier as the deviceId
 * header on GET stream/active. getLiveStreamStatus stores the caller's listener in a field and
 * then passes this object itself to callServer. The class's own onSuccess and onFailure therefore
 * receive the result and relay it once.
 */
package tv.garnezo.music.webservices.apis.livestream

import android.content.Context

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.LiveStreamStatusResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetLiveArtistsStatus(context: Context?) : RetroFitCaller<LiveStreamStatusResponseDto?>(context!!),
    ICallBackListener<LiveStreamStatusResponseDto?> {
    /**
     * This field is shared by all calls on one instance. If a second request starts before the
     * first answers, the new listener replaces the old one, so the first response goes to the
     * newer caller. Whichever response arrives second finds the field cleared and is dropped.
     */
    private var externalCallBackListener: ICallBackListener<LiveStreamStatusResponseDto?>? = null

    fun getLiveStreamStatus(
        uuid: String,
        externalCallBackListener: ICallBackListener<LiveStreamStatusResponseDto?>?
    ) {
        this.externalCallBackListener = externalCallBackListener
        // If the live-stream client is null this throws after the listener has been stored, and no
        // callback follows.
        val retrofit: Retrofit = RetroAPIClient.getLiveStreamApiClient()!!
        val call: Call<LiveStreamStatusResponseDto?> =
            retrofit.create(IGetNumberIdentity::class.java).getLiveStreamStatus(uuid)
        callServer(call, this)
    }

    interface IGetNumberIdentity {
        @GET("stream/active")
        fun getLiveStreamStatus(@Header("deviceId") deviceId: String?): Call<LiveStreamStatusResponseDto?>
    }


    override fun onFailure(error: ErrorDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onFailure(error)
            // Clearing the field after delivery makes each relay one-shot and releases the
            // reference to the caller's listener.
            externalCallBackListener = null
        }
    }

    override fun onSuccess(t: LiveStreamStatusResponseDto?) {
        if (externalCallBackListener != null) {
            externalCallBackListener!!.onSuccess(t)
            externalCallBackListener = null
        }
    }

    companion object {
        private val TAG: String = "GetLiveArtistsStatus"
    }
}
