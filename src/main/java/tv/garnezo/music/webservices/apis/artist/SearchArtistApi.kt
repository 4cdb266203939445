/*
 * Sends an artist search to the backend and passes the result to the caller's listener. Unlike the
 * recommended-artist and genre requests, searchArtist builds its service from the Retrofit client
 * returned by RetroAPIClient rather than through ServiceFactory. It then issues a POST that sends
 * every argument, including keyword and user id, as an HTTP header. The call goes through the
 * inherited callServer, wrapped in a listener that forwards both outcomes unchanged.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SearchArtistsResponseDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This class is used to hit search artist api.
 */
public class SearchArtistApi(context: Context?) :
    RetroFitCaller<SearchArtistsResponseDto?>(context!!) {

    /**
     * This method is used to hit search artist  service.
     *
     * @param listener callback to send response back to caller.
     */
    public fun searchArtist(
        countryId: Int,
        lang: String?,
        startIndex: Int,
        fetchSize: Int,
        keyword: String,
        userId: String,
        operatorId: Int,
        listener: ICallBackListener<SearchArtistsResponseDto?>?
    ) {
        // getApiClient is typed nullable, and the !! below turns a null client into a
        // NullPointerException before any request is built.
        val service: Retrofit? = RetroAPIClient.getApiClient()
        val call: Call<SearchArtistsResponseDto?> =
            service!!.create(ISearchArtist::class.java).searchArtist(
                countryId, lang, fetchSize, startIndex, keyword, userId, operatorId, "all"
            )

        callServer(call, object : ICallBackListener<SearchArtistsResponseDto?> {
            override fun onSuccess(dto: SearchArtistsResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    internal interface ISearchArtist {
        @POST("v2/searchArtist")
        fun searchArtist(
            @Header("countryId") countryId: Int, @Header("lang") lang: String?,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int, @Header("keyword") keyword: String,
            @Header("userId") userId: String,
            @Header("operatorId") operatorId: Int, @Header("type") type: String
        ): Call<SearchArtistsResponseDto?>
    }
}
