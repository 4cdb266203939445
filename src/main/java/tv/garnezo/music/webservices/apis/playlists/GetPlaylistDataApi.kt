/*
 * Fetches the data of a section playlist with a GET request in which only the playlist id is in
 * the path, while the user, country and language travel as headers. getPlaylistData builds the
 * call through a ServiceFactory proxy and passes it to callServer, and the adapter listener relays
 * the result to the caller's listener when that listener is not null.
 */
package tv.garnezo.music.webservices.apis.playlists

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.PlaylistDataResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetPlaylistDataApi(context: Context?) : RetroFitCaller<PlaylistDataResponseDto>(context!!) {

    /**
     * A public method to hit Retrofit based GetPlaylistData API.
     */
    fun getPlaylistData(
        userId: String?,
        id: Long,
        countryId: Int,
        lang: String?,
        listener: ICallBackListener<PlaylistDataResponseDto>?
    ) {
        val iGetPlaylistData =
            ServiceFactory.create(IGetPlayListDataApi::class.java)
        val call = iGetPlaylistData.getUserPlayList(userId, id, countryId, lang)

        callServer(call, object : ICallBackListener<PlaylistDataResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: PlaylistDataResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }


    /**
     * An api interface to declare APi to fetch a section playlist's data.
     */
    interface IGetPlayListDataApi {


        /**
         * Unlike the user playlist endpoints, userId is a header here, so id 7, user "u1", country
         * 91 and lang "en" give sections/playlist/7 with three headers, and a null lang header is
         * left out.
         */
        @GET("sections/playlist/{id}")
        fun getUserPlayList(
            @Header("userId") userId: String?,
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?
        ): Call<PlaylistDataResponseDto>
    }
}
