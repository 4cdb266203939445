/*
 * Sends a follow or like change for one item as a POST with no body. The method creates the
 * service proxy, builds the call from its six arguments and passes it to callServer, and the
 * adapter forwards the result unchanged to the listener.
 */
package tv.garnezo.music.webservices.apis.followlike

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * Construction with a null Context throws NullPointerException because of the force-unwrap.
 */
class UpdateFollowAndLikeApi(context: Context?) : RetroFitCaller<FollowLikeApiResponseDto>(context!!) {

    fun updateFollowLikeStatus(
            action: String?,
            countryId: Int,
            id: Long,
            lang: String?,
            userId : String?,
            type : String?,
            listener: ICallBackListener<FollowLikeApiResponseDto>?
    ) {
        val apiInterface : IUpdateFollowLikeStatus = ServiceFactory.create(IUpdateFollowLikeStatus::class.java)
        // action, type and id go into the URL, while countryId, lang and userId travel as headers.
        // A null listener discards the result.
        callServer(
                apiInterface?.updateFollowLikeStatus(
                        action, countryId, id, lang, userId, type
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

    interface IUpdateFollowLikeStatus {
        /**
         * With action "a", type "t" and id 42 the path becomes user/a/t/42. A null action or type
         * makes Retrofit fail the request, and Retrofit leaves a header with a null value out of
         * the request.
         */
        @POST("user/{action}/{type}/{id}")
        fun updateFollowLikeStatus(
            @Path("action")
            action: String?,
            @Header("countryId")
            countryId: Int,
            @Path("id")
            id: Long,
            @Header("lang")
            lang: String?,
            @Header("userId")
            userId: String?,
            @Path("type")
            type: String?) : Call<FollowLikeApiResponseDto>
    }
}
