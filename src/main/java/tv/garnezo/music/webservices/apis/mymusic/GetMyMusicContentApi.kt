/*
 * Fetches one page of a chosen section of a user's music content. getMyMusicContent creates the
 * service through ServiceFactory and builds a GET on the user's content path, sending the section
 * and paging values as headers. It hands the call to the inherited callServer and passes its
 * failure or success on to the optional listener.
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

class GetMyMusicContentApi(context: Context?) : RetroFitCaller<MyMusicContentResponseDto>(context!!) {

    fun getMyMusicContent(
        userId: String?,
        sectionType: String?,
        startIndex: Int,
        fetchSize: Int,
        listener: ICallBackListener<MyMusicContentResponseDto>?
    ) {
        val iGetMyMusicContent =
            ServiceFactory.create(IGetMyMusicContent::class.java)
        val callObject = iGetMyMusicContent.getSectionContent(userId, sectionType, startIndex, fetchSize)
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

        @GET("{userId}/content")
        fun getSectionContent(
            @Path("userId") userId: String?,
            @Header("sectionType") sectionType: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<MyMusicContentResponseDto>
    }
}
