/*
 * Fetches one page of an album's content. getAlbumContent builds a GET through ServiceFactory,
 * with the album id in the path and country, language, page size, start index and content type as
 * headers. It runs the call through callServer with a wrapper that forwards success or failure to
 * the caller's listener.
 */
package tv.garnezo.music.webservices.apis.albums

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

class GetAlbumContentApi(context: Context?) : RetroFitCaller<AlbumApiResponse>(context!!) {

    fun getAlbumContent(
        id: Long,
        countryId: Int,
        lang: String?,
        fetchSize: Int,
        startIndex: Int,
        listener: ICallBackListener<AlbumApiResponse>?
    ) {

        // The content type is always the literal "fulltrack"; callers have no parameter to ask for
        // another.
        val callback = ServiceFactory.create<IGetAlbumContentData>(IGetAlbumContentData::class.java)
            .getAlbumContentData(id, countryId, lang, fetchSize, startIndex,
                "fulltrack")
        // A null listener is accepted, and the wrapper then discards both outcomes.
        callServer(callback, object : ICallBackListener<AlbumApiResponse> {
            override fun onSuccess(dto: AlbumApiResponse?) {
                if (listener != null) listener.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                if (listener != null) listener.onFailure(dto)
            }
        })
    }

    interface IGetAlbumContentData {
        /**
         * With no leading slash, this path is appended to the base URL of ServiceFactory's client,
         * so id 42 requests album/42/content.
         */
        @GET("album/{id}/content")
        fun getAlbumContentData(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?, @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int,
            @Header("contentType") contentType: String
        ): Call<AlbumApiResponse>
    }
}
