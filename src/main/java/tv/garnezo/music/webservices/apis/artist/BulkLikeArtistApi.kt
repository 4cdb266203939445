/*
 * Posts a list of artist ids to user/v2/likeArtist in a single request. bulkLikeArtist takes its
 * Retrofit client from RetroAPIClient rather than ServiceFactory, puts user id, country and
 * language in headers and the ids in the body, and forwards the GeneralDto result through
 * callServer.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ArtistIdsDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class BulkLikeArtistApi(context: Context?) : RetroFitCaller<GeneralDto>(context!!) {

    fun bulkLikeArtist(
        userId: String,
        countryId: Int,
        lang: String?,
        artistIdsDto: ArtistIdsDto,
        listener: ICallBackListener<GeneralDto>?
    ) {
        // The !! throws a NullPointerException right here if getApiClient returns null, before any
        // request is built.
        val callback = RetroAPIClient.getApiClient()!!
            .create(IBulkLikeArtists::class.java)
            .getAllArtistData(userId,  countryId, lang, artistIdsDto)
        callServer(callback, object : ICallBackListener<GeneralDto> {
            override fun onSuccess(dto: GeneralDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    interface IBulkLikeArtists {
        /**
         * The ArtistIdsDto body is serialized by the converter the client is configured with,
         * while identity and locale travel as headers.
         */
        @POST("user/v2/likeArtist")
        fun getAllArtistData(
            @Header("userId") userId: String,
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Body aryListofId: ArtistIdsDto
        ): Call<GeneralDto>
    }
}
