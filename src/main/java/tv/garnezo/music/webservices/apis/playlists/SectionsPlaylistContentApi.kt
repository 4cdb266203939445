/*
 * Fetches one page of a section's playlist content. getSectionPlaylist builds the GET call from
 * the client returned by RetroAPIClient, passes it to the inherited callServer and relays the
 * result to the caller's listener. Unlike the radio request classes, nothing is read from or
 * written to a cache.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class SectionsPlaylistContentApi(context: Context?) : RetroFitCaller<AlbumApiResponse?>(context!!) {
    interface ISectionsPlaylistContentData {
        @GET("v2/sections/playlist/content/{sectionId}/{contentType}/{id}")
        fun getArtistContentData(
            @Path("id") categoryId: Long,
            @Path("sectionId") sectionId: Int,
            @Path("contentType") contentType: String,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int,
            @Header("userId") userId: String?
        ): Call<AlbumApiResponse?>
    }

    fun getSectionPlaylist(
        categoryId: Long,
        startIndex: Int,
        fetchSize: Int,
        lang: String?,
        countryId: Int,
        userId: String?,
        sectionId: Int = -1,
        contentType: String = "FULLTRACK",
        listener: ICallBackListener<AlbumApiResponse?>?
    ) {
        // The !! throws a NullPointerException when no client is returned, before any request is
        // built.
        val retrofit = RetroAPIClient.getApiClient()!!
        val call = retrofit.create(ISectionsPlaylistContentData::class.java).getArtistContentData(
            categoryId,
            sectionId,
            contentType,
            countryId,
            lang,
            fetchSize,
            startIndex,
            userId
        )
        callServer(call, object : ICallBackListener<AlbumApiResponse?> {
            override fun onSuccess(data: AlbumApiResponse?) {
                listener?.onSuccess(data)
            }

            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }
        })
    }
}
