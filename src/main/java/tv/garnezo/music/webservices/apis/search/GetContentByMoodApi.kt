/*
 * Requests a page of playlist content for one mood and passes the outcome to the caller's
 * listener. getMoodContent builds the Retrofit service through ServiceFactory and stores the
 * resulting Call in the call field. It then hands that Call to the inherited callServer, with a
 * listener that forwards onFailure and onSuccess unchanged. cancel acts on the stored Call, so it
 * reaches only the most recent request.
 */
package tv.garnezo.music.webservices.apis.search

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.MoodDetailResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws NullPointerException here, at construction.
 */
class GetContentByMoodApi(context: Context?) : RetroFitCaller<MoodDetailResponseDto>(context!!) {

    /**
     * Each getMoodContent overwrites this, so cancel cannot reach earlier requests.
     */
    var call: Call<MoodDetailResponseDto>? = null

    fun cancel() {
        call?.cancel()
    }

    fun getMoodContent(id: Int, moodId: Int, categoryIds: Int, startIndex: Int, fetchSize: Int, countryId: Int
                       , lang: String?,
                       iCallBackListener: ICallBackListener<MoodDetailResponseDto>?) {
        val service = ServiceFactory.createService(IGetMoodContent::class.java)
        // id fills the {id} path segment, while moodId is sent separately as the moodId header.
        val temp = service.getMoodContentById(id, moodId, categoryIds, startIndex, fetchSize, countryId, lang)
        call = temp
        callServer(temp!!, object : ICallBackListener<MoodDetailResponseDto> {
            override
            fun onFailure(error: ErrorDto?) {
                iCallBackListener?.onFailure(error)
            }
            override
            fun onSuccess(result: MoodDetailResponseDto?) {
                iCallBackListener?.onSuccess(result)
            }
        })
    }

    interface IGetMoodContent {

        @GET("mood/{id}/playlistContent")
        fun getMoodContentById(@Path("id") moodId: Int,
        @Header("moodId") tMoodId:Int,
        @Header("categoryIds") catIds:Int, @Header("startIndex") startIndex: Int
        , @Header("fetchSize") fetchSize: Int,@Header("countryId") countryId: Int, @Header("lang") lang:String?): Call<MoodDetailResponseDto>?
    }
}
