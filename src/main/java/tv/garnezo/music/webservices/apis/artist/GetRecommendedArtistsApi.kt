/*
 * Requests a page of recommended artists from the backend and passes the result to the caller's
 * listener. getRecommendedArtists builds a Retrofit service from the nested interface through
 * ServiceFactory. It prepares a GET call whose country, language and paging values are all sent as
 * HTTP headers, and hands it to the inherited callServer with an anonymous listener that forwards
 * success and failure unchanged. The constructor asserts that the context is non-null, so passing
 * null throws at construction.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RecommendedArtistsResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This class is used to hit getAllArtist service.
 */
public class GetRecommendedArtistsApi(context: Context?) :
    RetroFitCaller<RecommendedArtistsResponseDto?>(context!!) {

    /**
     * This method is used to hit getAllArtist service.
     *
     * @param listener callback to send response back to caller.
     */
    public fun getRecommendedArtists(
        countryId: Int,
        lang: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<RecommendedArtistsResponseDto?>?
    ) {
        val service = ServiceFactory.create<IGetAllArtistData>(IGetAllArtistData::class.java)
        // Arguments follow the interface order, where fetchSize comes before startIndex, unlike
        // this method's parameters; swapping them would request the wrong page window.
        val call: Call<RecommendedArtistsResponseDto?> =
            service.getAllArtistData(countryId, lang, fetchSize, startIndex)

        callServer(call, object : ICallBackListener<RecommendedArtistsResponseDto?> {
            override fun onSuccess(dto: RecommendedArtistsResponseDto?) {
                // With a null listener the result is dropped without any error.
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    /**
     * This interface is used to create getAllArtist as service.
     */
    interface IGetAllArtistData {
        @GET("artist/recommendedArtists")
        fun getAllArtistData(
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int
        ): Call<RecommendedArtistsResponseDto?>
    }
}
