/*
 * Fetches the lists of liked and followed ids for one user. The method builds a Retrofit call from
 * the nested interface through ServiceFactory and hands it to the inherited callServer, with an
 * adapter that forwards the outcome to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.followlike

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The Context is force-unwrapped, so passing null throws NullPointerException before any request
 * is made.
 */
class GetLikedFollowedListsApi(context: Context?) :
        RetroFitCaller<FollowLikeApiResponseDto>(context!!) {

    fun getLikedFollowedContentLists(
            countryId: Int,
            lang: String?,
            userId: String?,
            listener: ICallBackListener<FollowLikeApiResponseDto>?
    ) {
        val apiInterface : IGetLikedFollowedLists=ServiceFactory.create(
            IGetLikedFollowedLists::class.java)
        // The anonymous listener only relays both outcomes, and a null listener means the result
        // is dropped silently.
        callServer(
                apiInterface?.updateFollowLikeStatus(
                        countryId, lang, userId
                ), object : ICallBackListener<FollowLikeApiResponseDto> {
            override fun onFailure(error: ErrorDto?) {
                listener?.onFailure(error)
            }

            override fun onSuccess(response: FollowLikeApiResponseDto?) {
                listener?.onSuccess(response)
            }
        }
        )
    }

    interface IGetLikedFollowedLists {
        /**
         * userId fills the first path segment, so "u1" requests u1/likedAndFollowedIdsLists
         * relative to the service's base URL. A null userId makes Retrofit fail the request
         * instead of sending it.
         */
        @GET("{userId}/likedAndFollowedIdsLists")
        fun updateFollowLikeStatus(
            @Header("countryId")
            countryId: Int,
            @Header("lang")
            lang: String?,
            @Path("userId")
            userId: String?
        ): Call<FollowLikeApiResponseDto>
    }
}
