package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SmiliarArtistApiResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This class is used to hit getSimilarArtist service.
 */
public class GetSimilarArtistsApi(context: Context?) :
    RetroFitCaller<SmiliarArtistApiResponseDto?>(context!!) {

    /**
     * This method is used to hit getSimilarArtist service.
     *
     * @param artistId to get similar artist data.
     * @param listener callback to send response back to caller.
     */
    public fun getSimilarArtists(
        artistId: Long,
        startIndex: Int,
        fetchSize: Int,
        countryId: Int,
        lang: String?,
        listener: ICallBackListener<SmiliarArtistApiResponseDto?>?
    ) {
        // A fresh service proxy is created on every call; nothing is kept between requests.
        val service = ServiceFactory.create<IGetArtistContent>(IGetArtistContent::class.java)

        // Argument order here matches the interface exactly: artistId fills the path segment, the
        // rest become headers.
        val call: Call<SmiliarArtistApiResponseDto?> =
            service.getSimilarArtists(artistId, startIndex, fetchSize, countryId, lang)

        // Success and failure are passed straight through; a null listener means the response is
        // ignored.
        callServer(call, object : ICallBackListener<SmiliarArtistApiResponseDto?> {
            override fun onSuccess(dto: SmiliarArtistApiResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    /**
     * This interface is used to create getSimilarArtist as service.
     */
    internal interface IGetArtistContent {
        /**
         * The id placeholder is replaced by artistId, for example 42 gives artist/42/similar.
         */
        @GET("artist/{id}/similar")
        fun getSimilarArtists(
            @Path("id") artistId: Long,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?
        ): Call<SmiliarArtistApiResponseDto?>
    }
}
