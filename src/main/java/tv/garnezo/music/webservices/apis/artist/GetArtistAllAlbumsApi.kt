/*
 * Fetches one page of albums for an artist. getArtistAllAlbums builds GET artist/{id}/albums
 * through ServiceFactory with country, language and paging headers, and passes the call to
 * callServer behind a wrapper that forwards the parsed ArtistAlbumbsResponseDto or ErrorDto to an
 * optional listener.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ArtistAlbumbsResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetArtistAllAlbumsApi(context: Context?) :
    RetroFitCaller<ArtistAlbumbsResponseDto>(context!!) {

    fun getArtistAllAlbums(
        id: Long,
        countryId: Int,
        lang: String?,
        fetchSize: Int,
        startIndex: Int,
        listener: ICallBackListener<ArtistAlbumbsResponseDto>?
    ) {

        // The interface takes startIndex before fetchSize, the reverse of this method's
        // parameters, so the call passes them swapped. fetchSize 10 with startIndex 30 sends
        // startIndex 30 and fetchSize 10.
        val callback = ServiceFactory.create<IGetArtistAlbumApi>(IGetArtistAlbumApi::class.java)
            .getArtistAlbum(id, countryId, lang, startIndex, fetchSize)
        // With a null listener the wrapper still runs, but both results are discarded.
        callServer(callback, object : ICallBackListener<ArtistAlbumbsResponseDto> {
            override fun onSuccess(dto: ArtistAlbumbsResponseDto?) {
                if (listener != null) listener.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                if (listener != null) listener.onFailure(dto)
            }
        })
    }

    interface IGetArtistAlbumApi {
        /**
         * The artist id fills the path segment, so id 5 requests artist/5/albums.
         */
        @GET("artist/{id}/albums")
        fun getArtistAlbum(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<ArtistAlbumbsResponseDto>
    }
}
