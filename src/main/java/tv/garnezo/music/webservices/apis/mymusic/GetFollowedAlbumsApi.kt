/*
 * Fetches one page of the albums a user follows. getFollowedAlbums creates the IGetMyMusicContent
 * service through ServiceFactory and builds a GET call whose path holds the user id and whose
 * headers hold the paging window. It hands the call to the inherited callServer with a listener
 * that passes failure or success on to the optional caller listener.
 */
package tv.garnezo.music.webservices.apis.mymusic

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.mymusic.MyMusicContentResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetFollowedAlbumsApi(context: Context?) : RetroFitCaller<MyMusicContentResponseDto>(context!!) {


    fun getFollowedAlbums(
        userId: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<MyMusicContentResponseDto>?
    ) {
        val iGetMyMusicContent = ServiceFactory.create(
            IGetMyMusicContent::class.java
        )
        val callObject = iGetMyMusicContent.getFollowedAlbums(userId, startIndex, fetchSize)
        callServer(callObject, object : ICallBackListener<MyMusicContentResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: MyMusicContentResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }

    interface IGetMyMusicContent {
        /**
         * userId fills the path, so "u1" yields "u1/albums/followed". startIndex 20 and fetchSize
         * 10 are sent as the header text "20" and "10", not as query parameters.
         */
        @GET("{userId}/albums/followed")
        fun getFollowedAlbums(
            @Path("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<MyMusicContentResponseDto>
    }
}
