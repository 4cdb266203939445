/*
 * Looks up a single artist by id within a round via GET nayiAwaaz/searchArtistById, sending the
 * user, round and artist ids as request headers. The method creates a Retrofit service from the
 * shared client, builds the call, and lets the inherited callServer run it, relaying success or
 * failure to the listener it was given.
 */
package tv.garnezo.music.modules.nayiawaaz.api

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.models.search.NayiAwaazSearchArtistByIdResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class SearchNayiAwaazArtistById(context: Context?) :
    RetroFitCaller<NayiAwaazSearchArtistByIdResponse>(context!!) {

    fun searchNayiAwaazArtistById(
        userId: String,
        roundId: Int,
        artistId: Int,
        listener: ICallBackListener<NayiAwaazSearchArtistByIdResponse>?
    ) {
        val apiService = RetroAPIClient.getApiClient()!!.create(ISearchNayiAwaazArtists::class.java)
        callServer(apiService.searchNayiAwaazArtistsById(userId, roundId, artistId), object : ICallBackListener<NayiAwaazSearchArtistByIdResponse> {
            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }

            override fun onSuccess(response: NayiAwaazSearchArtistByIdResponse?) {
                listener?.onSuccess(response)
            }

        })
    }

    /**
     * Shares its simple name with the interface nested in SearchNayiAwaazArtists; the two stay
     * distinct because each is nested in its own class.
     */
    interface ISearchNayiAwaazArtists {
        @GET("nayiAwaaz/searchArtistById")
        fun searchNayiAwaazArtistsById(
            @Header("userId") userId: String,
            @Header("roundId") roundId: Int,
            @Header("artistId") artistId: Int
        ): Call<NayiAwaazSearchArtistByIdResponse>

    }
}
