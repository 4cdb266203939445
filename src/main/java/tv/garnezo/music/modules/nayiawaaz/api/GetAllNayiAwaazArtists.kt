/*
 * Fetches one page of artists for a round from nayiAwaaz/getAllArtists and returns the parsed
 * response through a caller's listener. The method builds a Retrofit service from the shared
 * client, creates the call, and hands it to the inherited callServer with an adapter that forwards
 * each outcome.
 */
package tv.garnezo.music.modules.nayiawaaz.api

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws NullPointerException here, since it is forced with !! for the superclass.
 */
class GetAllNayiAwaazArtists(context: Context?) :
    RetroFitCaller<NayiAwaazArtistResponse>(context!!) {

    /**
     * starIndex goes out as the startIndex header; with a null listener both outcomes are dropped.
     */
    fun getAllNayiAwaazArtists(
        roundId: Int,
        userId: String,
        fetchSize: Int,
        starIndex: Int,
        listener: ICallBackListener<NayiAwaazArtistResponse>?
    ) {
        val apiService = RetroAPIClient.getApiClient()!!.create(IGetAllNayiAwaazArtists::class.java)
        callServer(apiService.getNayiAwaazArtists(roundId, userId, fetchSize, starIndex), object : ICallBackListener<NayiAwaazArtistResponse> {
            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }

            override fun onSuccess(response: NayiAwaazArtistResponse?) {
                listener?.onSuccess(response)
            }

        })
    }

    interface IGetAllNayiAwaazArtists {
        @GET("nayiAwaaz/getAllArtists")
        fun getNayiAwaazArtists(
            @Header("roundId") roundId: Int,
            @Header("userId") userId: String,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int
        ): Call<NayiAwaazArtistResponse>
    }
}
