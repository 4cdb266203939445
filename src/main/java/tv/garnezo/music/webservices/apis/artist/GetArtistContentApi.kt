/*
 * Fetches one page of an artist's content, parsed into the same AlbumApiResponse type the album
 * content request uses. getArtistContent builds GET artist/{id}/content through ServiceFactory,
 * sends country, language and paging values as headers, and forwards callServer's outcome to the
 * listener.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetArtistContentApi(context: Context?) : RetroFitCaller<AlbumApiResponse>(context!!) {

    fun getArtistContent(
        id: Long, countryId: Int,
        lang: String?, startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<AlbumApiResponse>?
    ) {

        // The method's parameters run startIndex then fetchSize, while the interface expects
        // fetchSize then startIndex, so they are swapped here. Unlike the album content call, no
        // contentType header is sent.
        val callback =
            ServiceFactory.create<IGetArtistContentData>(IGetArtistContentData::class.java)
                .getArtistContentData(
                    id, countryId, lang, fetchSize, startIndex
                )

        // The wrapper checks the listener for null before each delivery, so a null listener simply
        // drops the outcome.
        callServer(callback, object : ICallBackListener<AlbumApiResponse> {
            override fun onSuccess(response: AlbumApiResponse?) {
                if (listener != null) listener.onSuccess(response)
            }

            override fun onFailure(dto: ErrorDto?) {
                if (listener != null) listener.onFailure(dto)
            }
        })
    }

    interface IGetArtistContentData {
        /**
         * id 9 produces artist/9/content relative to ServiceFactory's base URL.
         */
        @GET("artist/{id}/content")
        fun getArtistContentData(
            @Path("id") id: Long, @Header("countryId") countryId: Int,
            @Header("lang") lang: String?, @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int
        ): Call<AlbumApiResponse>
    }
}
