/*
 * Sends a user's new name to the server for one user id and hands the result to a listener
 * supplied by the caller. updateProfileApi builds the request through ServiceFactory and passes it
 * to the inherited callServer. It wraps the listener in an anonymous one that forwards both
 * outcomes unchanged. The listener may be null, in which case the results are dropped.
 */
package tv.garnezo.music.webservices.apis.user

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context fails here with a NullPointerException from the non-null assertion.
 */
class UpdateProfileApi(context: Context?) : RetroFitCaller<RegisterDeviceResponseDto>(context!!) {
    interface IUpdateUserProfile {
        @POST("user/{userId}/updateName")
        fun updateUserProfile(@Path("userId") userId: String?, @Header("name") name: String?): Call<RegisterDeviceResponseDto>
    }

    companion object {
        private val TAG = "UpdateProfileApi"
    }

    fun updateProfileApi(userId: String?, name: String?, listener: ICallBackListener<RegisterDeviceResponseDto>?) {
        val call = ServiceFactory.create(IUpdateUserProfile::class.java).updateUserProfile(userId, name)
        callServer(call, object : ICallBackListener<RegisterDeviceResponseDto> {
            override fun onFailure(t: ErrorDto?) {
                listener?.onFailure(t)
            }

            override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                listener?.onSuccess(dto)
            }
        })
    }
}
