/*
 * Loads the full list of Nayi Awaaz rounds from nayiAwaaz/getAllRounds, which takes no arguments,
 * and forwards the result or error to an optional listener. The service comes from ServiceFactory,
 * and the call runs through the inherited callServer.
 */
package tv.garnezo.music.modules.nayiawaaz.api

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAllNayiAwaazRounds(context: Context?) : RetroFitCaller<NayiAwaazRoundResponse>(context!!) {

    fun getNayiAwaazRounds(listener: ICallBackListener<NayiAwaazRoundResponse>?) {
        // The cast requires ServiceFactory's result to implement this interface; an object of
        // another type throws ClassCastException.
        val apiService =
            ServiceFactory.create(IGetAllNayiAwaazRounds::class.java) as IGetAllNayiAwaazRounds
        callServer(apiService.getNayiAwaazRounds(), object : ICallBackListener<NayiAwaazRoundResponse> {
            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }

            override fun onSuccess(response: NayiAwaazRoundResponse?) {
                listener?.onSuccess(response)
            }

        })
    }

    interface IGetAllNayiAwaazRounds {
        @GET("nayiAwaaz/getAllRounds")
        fun getNayiAwaazRounds(): Call<NayiAwaazRoundResponse>
    }
}
