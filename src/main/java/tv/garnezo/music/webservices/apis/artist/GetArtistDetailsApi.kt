/*
 * Fetches a single artist's details. getGetArtistDetails builds GET artist/{id} through
 * ServiceFactory with only country and language headers, runs it with callServer, and forwards the
 * resulting ArtistApiResponseDto or ErrorDto to an optional listener.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ArtistApiResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetArtistDetailsApi(context: Context?) :
    RetroFitCaller<ArtistApiResponseDto>(context!!) {

    fun getGetArtistDetails(
        id: Long,
        countryId: Int,
        lang: String?,
        listener: ICallBackListener<ArtistApiResponseDto>?
    ) {

        // This request sends no paging or content type headers, only the id in the path plus
        // country and language.
        val callback = ServiceFactory.create<IGetArtistContent>(IGetArtistContent::class.java)
            .getArtistContent(id, countryId, lang)
        // When listener is null, the safe calls mean neither success nor failure reaches any
        // caller.
        callServer(callback, object : ICallBackListener<ArtistApiResponseDto> {
            override fun onSuccess(dto: ArtistApiResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    interface IGetArtistContent {
        /**
         * With no leading slash, this path resolves against the client's base URL, so id 3
         * requests artist/3.
         */
        @GET("artist/{id}")
        fun getArtistContent(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?
        ): Call<ArtistApiResponseDto>
    }
}
