/*
 * Posts listening progress for a live-stream event to user/{userId}/durationListened.
 * updateDurationListenedApi builds the request through ServiceFactory: userId fills the path and
 * every other value is sent as a header. It then runs the request with the inherited callServer.
 * An anonymous listener made for that call relays success or failure to the caller's listener, if
 * one was given.
 */
package tv.garnezo.music.webservices.apis.livestream

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.UpdateDurationDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The !! turns a null context into an immediate NullPointerException.
 */
class LiveStreamingUpdateDurationListened(context: Context?) : RetroFitCaller<UpdateDurationDto?>(context!!) {
    fun updateDurationListenedApi(
        contentId: String?,
        eventId: String?,
        lang: String?,
        durationListened: Int,
        totalDurationListened: Int,
        userId: String?,
        deviceId: String?,
        msisdn: String?,
        dtoListener: ICallBackListener<UpdateDurationDto?>?
    ) {
        // Both durations are Ints and go out as decimal text headers, for example 30 becomes "30".
        // The code passes the per-update value and the total separately and never checks one
        // against the other.
        val call: Call<UpdateDurationDto?> =
            ServiceFactory.create(IUpdateDurationListened::class.java).updateDurationListened(
                contentId, eventId, lang,
                durationListened, totalDurationListened, userId, deviceId, msisdn
            )
        callServer(call, object : ICallBackListener<UpdateDurationDto?> {
            override fun onFailure(error: ErrorDto?) {
                dtoListener?.onFailure(error)
            }

            override fun onSuccess(updateDurationDto: UpdateDurationDto?) {
                dtoListener?.onSuccess(updateDurationDto)
            }
        })
    }


    internal interface IUpdateDurationListened {
        @POST("user/{userId}/durationListened")
        fun updateDurationListened(
            @Header("contentId") contentId: String?,
            @Header("eventId") eventId: String?,
            @Header("lang") lang: String?,
            @Header("durationListened") durationListened: Int,
            @Header("totalDurationListened") totalDurationListened: Int,
            @Path("userId") userId: String?,
            @Header("deviceId") deviceId: String?,
            @Header("msisdn") msisdn: String?
        ): Call<UpdateDurationDto?>
    }
}
