/*
 * Fetches a page of a section playlist's content as an AlbumApiResponse with a GET request. Unlike
 * the other playlist calls, it builds its proxy from the Retrofit instance that
 * RetroAPIClient.getApiClient returns instead of from ServiceFactory, and the !! throws a
 * NullPointerException if that instance is null. The call then goes to callServer, whose outcome
 * the adapter forwards to the optional listener.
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

class GetSearchSectionsPlaylistDataApi(context: Context?) :
    RetroFitCaller<AlbumApiResponse>(context!!) {

    /**
     * A public method to hit Retrofit based section playlist content API.
     */
    fun getSectionPlaylist(
        id:Long,
        startIndex: Int,
        fetchSize: Int,
        userId: String?,
        countryId: Int,
        lang: String?,
        extra: Int = -1,
        contentType: String = "FULLTRACK",
        listener: ICallBackListener<AlbumApiResponse>?
    ) {
        val apiClient = RetroAPIClient.getApiClient()
        val sectionPlaylistContentApi =
            apiClient!!.create(ISearchSectionsPlaylistContentData::class.java)
        // Arguments follow the interface's order, which puts fetchSize before startIndex, so id 7,
        // country 91, lang "en", fetchSize 10, startIndex 0 and user "u1" request
        // sections/playlist/7/content with each value except id sent as a header.
        val call =
            sectionPlaylistContentApi.getArtistContentData(
                id,
                countryId,
                lang,
                fetchSize,
                startIndex,
                userId
            )
        callServer(call, object : ICallBackListener<AlbumApiResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: AlbumApiResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }

    /**
     * An api interface to declare APi to fetch playlist items.
     */
    interface ISearchSectionsPlaylistContentData {

        @GET("sections/playlist/{id}/content")
        fun getArtistContentData(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang:String?,
            @Header("fetchSize") fetchSize:Int,
            @Header("startIndex") startIndex:Int,
            @Header("userId") userId: String?
        ): Call<AlbumApiResponse>
    }
}
