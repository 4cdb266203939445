/*
 * Requests content similar to a given content id from content/{id}/similar, with the id in the
 * path and country and language as headers, and forwards the result to an optional listener. The
 * anonymous listener adapts callServer's callback, typed on a non-null AlbumApiResponse, to the
 * caller's listener, whose type argument is nullable.
 */
package tv.garnezo.music.webservices.apis.content

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws a NullPointerException at construction because of the force unwrap.
 */
class GetSimilarContentApi(context: Context?) : RetroFitCaller<AlbumApiResponse>(context!!) {
    interface IGetSimilarContent {
        @GET("content/{id}/similar")
        fun getSimilarContent(@Path("id") id : Long,
                              @Header("countryId") countryId:Int,
                              @Header("lang") lang:String?): Call<AlbumApiResponse>
    }

    fun getSimilarContent(contentId: Long, userId: String?,countryId:Int, lang:String?, listener: ICallBackListener<AlbumApiResponse?>?) {
        val apiServices: IGetSimilarContent = ServiceFactory.create(IGetSimilarContent::class.java) as IGetSimilarContent
        callServer(apiServices.getSimilarContent(contentId,countryId,lang), object : ICallBackListener<AlbumApiResponse> {
            override fun onSuccess(albumApiResponse: AlbumApiResponse?) {
                listener?.onSuccess(albumApiResponse)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }
}
