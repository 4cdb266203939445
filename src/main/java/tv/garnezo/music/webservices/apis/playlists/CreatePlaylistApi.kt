/*
 * Creates a playlist for a user by sending a POST request whose title travels as an HTTP header
 * rather than in the path or body. createPlayList obtains a proxy from ServiceFactory, builds the
 * call and hands it to callServer with an adapter that relays the result to the optional listener.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.CreatePlaylistResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class CreatePlaylistApi(context: Context?) : RetroFitCaller<CreatePlaylistResponse>(context!!) {

    /**
     * A public method to hit Retrofit based CreatePlayList API.
     */
    fun createPlayList(
        userId: String?,
        title: String?,
        listener: ICallBackListener<CreatePlaylistResponse>?
    ) {
        val iCreatePlaylistData =
            ServiceFactory.create(ICreatePlaylistApi::class.java)
        val call = iCreatePlaylistData.createUserPlayList(userId, title)

        callServer(call, object : ICallBackListener<CreatePlaylistResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: CreatePlaylistResponse?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to create a playlist.
     */
    interface ICreatePlaylistApi {
        
        /**
         * With userId "u1" and title "Road trip" the request goes to playlist/u1/create with the
         * header title: Road trip, and Retrofit leaves out a header whose value is null.
         */
        @POST("playlist/{userId}/create")
        fun createUserPlayList(
            @Path("userId") userId: String?,
            @Header("title") title: String?
        ): Call<CreatePlaylistResponse>
    }
}
