/*
 * Fetches a single album's details. getAlbumData issues GET album/{id} through ServiceFactory with
 * country, language and a fixed "fulltrack" content type, and forwards callServer's result to the
 * optional listener.
 */
package tv.garnezo.music.webservices.apis.albums

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.AlbumDataResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAlbumDataApi(context: Context?) : RetroFitCaller<AlbumDataResponseDto>(context!!) {

    fun getAlbumData(id: Long,
                     countryId: Int,
                     lang: String?,
                     listener: ICallBackListener<AlbumDataResponseDto>?) {
        // No fetchSize or startIndex headers are sent here, unlike the album content request; only
        // country, language and content type go with the id.
        val callback =
            ServiceFactory.create<IGetAlbumDataDto>(IGetAlbumDataDto::class.java)
                .getAlbumData(id,countryId, lang, "fulltrack")
        // With a null listener the safe calls skip delivery, so both outcomes are dropped.
        callServer(callback, object : ICallBackListener<AlbumDataResponseDto> {
            override fun onSuccess(dto: AlbumDataResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    interface IGetAlbumDataDto {
        /**
         * The Long id becomes a path segment, so id 7 requests album/7.
         */
        @GET("album/{id}")
        fun getAlbumData(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("contentType") contentType: String
        ): Call<AlbumDataResponseDto>
    }
}
