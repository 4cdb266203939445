/*
 * Removes one content item from a user's playlist with a POST request whose path names the user,
 * the item and the playlist. removeUserPlayListContent builds the call through a ServiceFactory
 * proxy and hands it to callServer, and the adapter listener passes the failure or success body on
 * to the caller's listener, doing nothing when that listener is null.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.RemovePlayListContentResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class RemoveContentFromPlaylistApi(context: Context?) :
    RetroFitCaller<RemovePlayListContentResponse>(context!!) {

    /**
     * A public method to hit Retrofit based RemovePlayListContent API.
     */
    fun removeUserPlayListContent(
        userId: String?,
        id: Long,
        contentId: Long,
        listener: ICallBackListener<RemovePlayListContentResponse>?
    ) {
        val iRemoveContentPlaylistData =
            ServiceFactory.create(IRemoveContentFromPlaylistApi::class.java)
        val call = iRemoveContentPlaylistData.removeUserPlayListContent(userId, id, contentId)

        callServer(call, object : ICallBackListener<RemovePlayListContentResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: RemovePlayListContentResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to remove an item from a playlist.
     */
    interface IRemoveContentFromPlaylistApi {

        /**
         * Path values bind by name, so the parameter order (userId, id, contentId) does not
         * matter: user "u1", playlist 7 and item 42 give playlist/u1/delete/42/from/7.
         */
        @POST("playlist/{userId}/delete/{contentId}/from/{id}")
        fun removeUserPlayListContent(
            @Path("userId") userId: String?,
            @Path("id") id: Long,
            @Path("contentId") contentId: Long,
        ): Call<RemovePlayListContentResponse>
    }
}
