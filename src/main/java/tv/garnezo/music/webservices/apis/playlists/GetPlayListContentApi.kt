/*
 * Fetches one page of items from a user's playlist with a GET request. getUserPlayListContent
 * creates a proxy through ServiceFactory, builds the call with the paging values and passes it to
 * callServer, and the anonymous listener relays the outcome to the caller's listener, skipping it
 * when that listener is null.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetPlayListContentApi(context: Context?) :
    RetroFitCaller<GetPlayListContentResponse>(context!!) {

    /**
     * A public method to hit Retrofit based GetPlayListContent API.
     */
    fun getUserPlayListContent(
        userId: String?,
        id: Long,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<GetPlayListContentResponse>?
    ) {
        val iGetPlaylistContentData =
            ServiceFactory.create(IGetPlayListContentApi::class.java)
        // Paging travels in headers, not query parameters: userId "u1", id 7, startIndex 20 and
        // fetchSize 10 request playlist/u1/list/7 with the headers startIndex: 20 and fetchSize:
        // 10.
        val call = iGetPlaylistContentData.getUserPlayListContent(userId, id, startIndex, fetchSize)

        callServer(call, object : ICallBackListener<GetPlayListContentResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: GetPlayListContentResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to fetch playlist items.
     */
    interface IGetPlayListContentApi {

        @GET("playlist/{userId}/list/{id}")
        fun getUserPlayListContent(
            @Path("userId") userId: String?,
            @Path("id") id: Long,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int,
        ): Call<GetPlayListContentResponse>
    }
}
