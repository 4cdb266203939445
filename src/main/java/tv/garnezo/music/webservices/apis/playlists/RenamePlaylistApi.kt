/*
 * Renames a user's playlist. It builds a POST call through ServiceFactory and hands it to the
 * inherited callServer, which passes the success or failure result on to the caller's listener.
 * The constructor's context!! throws as soon as the object is created without a context.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.RenamePlayListResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class RenamePlaylistApi(context: Context?) : RetroFitCaller<RenamePlayListResponse>(context!!) {

    interface IRenamePlaylistApi {
        /**
         * userId fills the path segment, while the playlist id, the language and the new title all
         * travel as request headers rather than in a body.
         */
        @POST("playlist/{userId}/update")
        fun renamePlayList(
            @Path("userId") userId: String?,
            @Header("id") playListId: Int,
            @Header("lang") lang: String?,
            @Header("title") playListTitle: String?
        ): Call<RenamePlayListResponse>
    }

    fun renamePlayList(
        userId: String?,
        playListId: Int,
        playListTitle: String?,
        listener: ICallBackListener<RenamePlayListResponse?>?
    ) {
        val call =
            ServiceFactory.create(IRenamePlaylistApi::class.java).renamePlayList(userId, playListId, "en", playListTitle)
        callServer(call, object : ICallBackListener<RenamePlayListResponse> {
            override fun onSuccess(data: RenamePlayListResponse?) {
                // With a null listener the outcome is dropped, because both callbacks only
                // forward.
                listener?.onSuccess(data)
            }

            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }
        })
    }
}
