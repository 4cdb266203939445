/*
 * Reports how long the user has listened to a content item. updateDurationListenedApi reads the
 * campaign parameter and user details from ProfileSharedPref and picks the user id for the path.
 * It then POSTs to user/{userId}/durationListened with the remaining values as headers, and the
 * outcome from callServer goes straight to the caller's listener.
 */
package tv.garnezo.music.webservices.apis.streaming

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.UpdateDurationDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * context must be non-null; the !! throws otherwise.
 */
class UpdateDurationListenedApi(context: Context?) : RetroFitCaller<UpdateDurationDto>(context!!) {
    companion object {
        private val TAG = UpdateDurationListenedApi::class.java.simpleName
    }

    fun updateDurationListenedApi(contentId: String?, lang: String?, durationListened: Int, totalDurationListened: Int,
                                  MSISDN: String?, callBackListener: ICallBackListener<UpdateDurationDto>?) {
        val updateDurationListenedApi =
            ServiceFactory.create(IUpdateDurationListened::class.java)
        val campaignParam = ProfileSharedPref.getCampaignParam()
        // With no stored profile, or with an MSISDN that is not yet verified, the request reports
        // as user 0 and goes to user/0/durationListened.
        var userId: String? = "0"
        val profileUser = ProfileSharedPref.getUserDetails()
        if (profileUser != null && ProfileSharedPref.isMSISDNVerified()) {
            userId = profileUser.userId
        }
        // Int durations are sent as decimal text in headers. Retrofit leaves out any header whose
        // value is null, so a missing campaign, content id, lang or MSISDN drops only that header.
        callServer(updateDurationListenedApi.updateDurationListened(campaignParam, contentId, lang, durationListened, totalDurationListened, userId, MSISDN), object : ICallBackListener<UpdateDurationDto> {
            override fun onFailure(dto: ErrorDto?) {
                callBackListener?.onFailure(dto)
            }

            override fun onSuccess(dto: UpdateDurationDto?) {
                callBackListener?.onSuccess(dto)
            }
        })
    }

    interface IUpdateDurationListened {
        @POST("user/{userId}/durationListened")
        fun updateDurationListened(
                @Header("utm_campaign") campaign: String?,
                @Header("contentId") contentId: String?,
                @Header("lang") lang: String?,
                @Header("durationListened") durationListened: Int,
                @Header("totalDurationListened") totalDurationListened: Int,
                @Path("userId") userId: String?,
                @Header("msisdn")
                MSISDN:String?
        ): Call<UpdateDurationDto>
    }
}
