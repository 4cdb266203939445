/*
 * Deletes one of a user's playlists with a POST request, identifying the user in the path and the
 * playlist in a header. deletePlayList builds the call through a ServiceFactory proxy and passes
 * it to callServer, and the adapter relays the outcome unchanged to the caller's listener when one
 * is given.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.DeletePlayListResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class DeletePlaylistApi(context: Context?) : RetroFitCaller<DeletePlayListResponse>(context!!) {

    /**
     * A public method to hit Retrofit based DeletePlayList API.
     */
    fun deletePlayList(
        userId: String?,
        id: Long,
        listener: ICallBackListener<DeletePlayListResponse>?
    ) {
        val iDeletePlaylistData =
            ServiceFactory.create(IDeletePlaylistApi::class.java)
        val call = iDeletePlaylistData.removeUserPlayList(userId, id)

        callServer(call, object : ICallBackListener<DeletePlayListResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: DeletePlayListResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to delete a playlist.
     */
    interface IDeletePlaylistApi {

        /**
         * The Long id is sent as its decimal text, so user "u1" and id 7 produce
         * playlist/u1/delete with the header id: 7.
         */
        @POST("playlist/{userId}/delete")
        fun removeUserPlayList(
            @Path("userId") userId: String?,
            @Header("id") id: Long
        ): Call<DeletePlayListResponse>
    }
}
