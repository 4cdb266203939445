/*
 * Searches artists in a round by title text with paging, through GET nayiAwaaz/searchArtists, and
 * returns results in the same NayiAwaazArtistResponse type that the get-all artists call uses. The
 * call is built from the shared Retrofit client and run by the inherited callServer, and an
 * anonymous adapter forwards its outcome to the caller.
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

class SearchNayiAwaazArtists(context: Context?) :
    RetroFitCaller<NayiAwaazArtistResponse>(context!!) {

    /**
     * starIndex is sent as the startIndex header, and title also travels as a header value, not as
     * a query parameter.
     */
    fun searchNayiAwaazArtists(
        userId: String,
        roundId: Int,
        title: String,
        fetchSize: Int,
        starIndex: Int,
        listener: ICallBackListener<NayiAwaazArtistResponse>?
    ) {
        // Throws NullPointerException if getApiClient returns null.
        val apiService = RetroAPIClient.getApiClient()!!.create(ISearchNayiAwaazArtists::class.java)
        callServer(
            apiService.searchNayiAwaazArtists(userId, roundId, title, fetchSize, starIndex),
            object : ICallBackListener<NayiAwaazArtistResponse> {
                override fun onFailure(errorDto: ErrorDto?) {
                    listener?.onFailure(errorDto)
                }

                override fun onSuccess(response: NayiAwaazArtistResponse?) {
                    listener?.onSuccess(response)
                }

            })
    }

    interface ISearchNayiAwaazArtists {
        @GET("nayiAwaaz/searchArtists")
        fun searchNayiAwaazArtists(
            @Header("userId") userId: String,
            @Header("roundId") roundId: Int,
            @Header("title") title: String,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int
        ): Call<NayiAwaazArtistResponse>
    }
}
