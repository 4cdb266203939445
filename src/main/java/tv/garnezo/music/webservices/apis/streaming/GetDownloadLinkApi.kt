/*
 * Fetches a download link for one content item. getDownloadLink builds an IGetStreamLink service
 * from ServiceFactory and sends a GET to link/download, with the content id, user id and country
 * id as request headers. It hands the call to callServer and passes the result unchanged to the
 * caller's listener.
 */
package tv.garnezo.music.webservices.apis.streaming

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * context must be non-null; the !! throws before any request is built.
 */
class GetDownloadLinkApi(context: Context?) : RetroFitCaller<StreamLinkResponseDto>(context!!) {

    /**
     * A null callBackListener still sends the request, but its success or failure is then dropped.
     */
    fun getDownloadLink(contentId: Long, userId: String?,countryId:Int, callBackListener: ICallBackListener<StreamLinkResponseDto>?) {
        val streamLink = ServiceFactory.create(IGetStreamLink::class.java)
        callServer(streamLink.getStreamLink(contentId, userId,countryId), object : ICallBackListener<StreamLinkResponseDto> {
            override fun onFailure(dto: ErrorDto?) {
                callBackListener?.onFailure(dto)
            }

            override fun onSuccess(dto: StreamLinkResponseDto?) {
                callBackListener?.onSuccess(dto)
            }
        })
    }

    interface IGetStreamLink {
        @GET("link/download")
        fun getStreamLink(@Header("id") contentId: Long, @Header("userId") userID: String?, @Header("countryId")countryId: Int): Call<StreamLinkResponseDto>
    }
}
