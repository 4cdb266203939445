/*
 * Adds one content item to a user's playlist through a POST request. addContentToPlaylist builds a
 * Retrofit proxy for the nested interface through ServiceFactory, creates the call, and passes it
 * to the inherited callServer together with an adapter listener. The adapter forwards the failure
 * or success body to the caller's listener, and does nothing when that listener is null.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.AddPlayListContentResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class AddContentToPlaylistApi(context: Context?) :
    RetroFitCaller<AddPlayListContentResponse>(context!!) {

    /**
     * A public method to hit Retrofit based AddPlayList Content API.
     */
    fun addContentToPlaylist(
        userId: String?,
        id: Long,
        contentId: Long,
        extra: Int,
        listener: ICallBackListener<AddPlayListContentResponse>?
    ) {
        val iAddPlaylistData =
            ServiceFactory.create(IAddContentToPlaylistApi::class.java)
        // Arguments bind to the URL placeholders by name, not by position, so userId "u1", id 7
        // and contentId 42 give the path playlist/u1/add/42/to/7.
        val call = iAddPlaylistData.addUserPlayListContent(userId, id, contentId)

        callServer(call, object : ICallBackListener<AddPlayListContentResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: AddPlayListContentResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to add an item to a playlist.
     */
    interface IAddContentToPlaylistApi {

        @POST("playlist/{userId}/add/{contentId}/to/{id}")
        fun addUserPlayListContent(
            @Path("userId") userId: String?,
            @Path("id") id: Long,
            @Path("contentId") contentId: Long
        ): Call<AddPlayListContentResponse>
    }
}
