/*
 * Fetches a page of the playlists owned by a user with a GET request. getUserPlayLists builds the
 * call through a ServiceFactory proxy and hands it to callServer, and the adapter listener
 * forwards the failure or success body to the caller's listener if one was given.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListsResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetPlayListsApi(context: Context?) : RetroFitCaller<GetPlayListsResponse>(context!!) {

    /**
     * A public method to hit Retrofit based GetPlayList API.
     */
    fun getUserPlayLists(
        userId: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<GetPlayListsResponse>?
    ) {
        val iGetPlaylistData =
            ServiceFactory.create(IGetPlayListsApi::class.java)
        // For user "u1", startIndex 0 and fetchSize 25 request playlist/u1/list and carry
        // startIndex: 0 and fetchSize: 25 as headers.
        val call = iGetPlaylistData.getUserPlayList(userId, startIndex, fetchSize)

        callServer(call, object : ICallBackListener<GetPlayListsResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: GetPlayListsResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to fetch the user's playlists.
     */
    interface IGetPlayListsApi {


        @GET("playlist/{userId}/list")
        fun getUserPlayList(
            @Path("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int,
        ): Call<GetPlayListsResponse>
    }
}
