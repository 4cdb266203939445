/*
 * Requests the friend list for a user from user/fb/friends, sending language, user id and token
 * only as headers. The parsed response or error is relayed to the caller's listener through the
 * inherited callServer.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * Context must be non-null, because the force-unwrap throws NullPointerException otherwise.
 */
class FetchFbFriendsApi(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!) {
    companion object {
        private val TAG = "FetchFbFriendsApi"
    }

    fun fetchFbFriends(
            lang: String?,
            userId: String?,
            tokenId: String?,
            listener: ICallBackListener<RegisterDeviceResponseDto>?
    ) {
        val apiInterface = ServiceFactory.create(IFetchFbFriends::class.java)
        // Nothing is cached here, so every call goes to the network. Retrofit leaves out any lang,
        // userId or tokenId header whose value is null.
        callServer(
                apiInterface?.fetchFbFriends(
                        lang, userId, tokenId
                ), object : ICallBackListener<RegisterDeviceResponseDto> {
            override fun onFailure(error: ErrorDto?) {
                listener?.onFailure(error)
            }

            override fun onSuccess(response: RegisterDeviceResponseDto?) {
                listener?.onSuccess(response)
            }
        }
        )
    }

    interface IFetchFbFriends {
        @GET("user/fb/friends")
        fun fetchFbFriends(
            @Header("lang")
            lang: String?,
            @Header("userId")
            userId: String?,
            @Header("tokenId")
            tokenId: String?
        ): Call<RegisterDeviceResponseDto>
    }
}
