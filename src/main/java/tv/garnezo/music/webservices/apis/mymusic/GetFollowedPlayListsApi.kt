/*
 * Loads one page of the playlists a user follows as a GetPlayListContentResponse.
 * getFollowedPlaylists creates the service through ServiceFactory, builds the GET call and hands
 * it to the inherited callServer. It wraps the optional caller listener in one that callServer can
 * always call.
 */
package tv.garnezo.music.webservices.apis.mymusic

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

/**
 * The constructor needs a non-null context, because !! throws NullPointerException on null before
 * the superclass receives it.
 */
class GetFollowedPlayListsApi(context: Context?) : RetroFitCaller<GetPlayListContentResponse>(context!!) {

    fun getFollowedPlaylists(
        userId: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<GetPlayListContentResponse>?
    ) {
        val iGetFollowedPlaylists = ServiceFactory.create(IGetFollowedPlaylists::class.java)
        val callObject = iGetFollowedPlaylists.getFollowedPlaylists(userId, startIndex, fetchSize)
        callServer(callObject, object : ICallBackListener<GetPlayListContentResponse> {
            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }

            override fun onSuccess(response: GetPlayListContentResponse?) {
                listener?.onSuccess(response)
            }
        })
    }

    interface IGetFollowedPlaylists {
        /**
         * Each call makes one request for the given window. This interface keeps no position, so
         * reading further means calling again with a new startIndex.
         */
        @GET("{userId}/playlists/followed")
        fun getFollowedPlaylists(
            @Path("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<GetPlayListContentResponse>
    }
}
