/*
 * Requests one page of the artists a user follows. getFollowedArtists builds the Retrofit service
 * through ServiceFactory, creates a GET call from the user id and paging values, and passes it to
 * the inherited callServer. Results reach the caller only through the listener it supplies.
 */
package tv.garnezo.music.webservices.apis.mymusic

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowedArtistsApiResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetFollowedArtistsApi(context: Context?) : RetroFitCaller<FollowedArtistsApiResponseDto>(context!!) {

    fun getFollowedArtists(
        userId: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<FollowedArtistsApiResponseDto>?
    ) {
        val iGetFollowedArtists = ServiceFactory.create(IGetFollowedArtists::class.java)
        val callObject = iGetFollowedArtists.getFollowedArtists(userId, startIndex, fetchSize)
        callServer(callObject, object : ICallBackListener<FollowedArtistsApiResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                // If the listener is null, the ?. skips this call, so the outcome is discarded.
                listener?.onFailure(dto)
            }

            override fun onSuccess(dto: FollowedArtistsApiResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }

    interface IGetFollowedArtists {
        /**
         * Retrofit puts userId into the path and sends the paging window in headers. For example,
         * startIndex 0 and fetchSize 25 send the headers startIndex: 0 and fetchSize: 25.
         */
        @GET("{userId}/artists/followed")
        fun getFollowedArtists(
            @Path("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<FollowedArtistsApiResponseDto>
    }
}
