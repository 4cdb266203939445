/*
 * Fetches one page of artists filtered by a numeric category. getAllArtists builds a GET through
 * ServiceFactory whose inputs are all headers (country, language, page size, start index,
 * category), then hands it to callServer with a wrapper that forwards the result to the listener.
 */
package tv.garnezo.music.webservices.apis.artist

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.AllArtistsResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetAllArtistsApi(context: Context?) : RetroFitCaller<AllArtistsResponseDto>(context!!) {

    fun getAllArtists(
        countryId: Int,
        lang: String?,
        startIndex: Int,
        fetchSize: Int,
        category: Int,
        listener: ICallBackListener<AllArtistsResponseDto>?
    ) {

        // The method takes startIndex before fetchSize, but the interface wants fetchSize first,
        // so the call swaps them. For example, getAllArtists(1, "en", 0, 20, 3, l) sends fetchSize
        // 20 and startIndex 0.
        val callback =
            ServiceFactory.create<IGetAllArtistData>(IGetAllArtistData::class.java)
                .getAllArtistData(countryId, lang, fetchSize, startIndex, category)
        // A null listener is allowed; both outcomes are then ignored.
        callServer(callback, object : ICallBackListener<AllArtistsResponseDto> {
            override fun onSuccess(dto: AllArtistsResponseDto?) {
                if (listener != null) listener.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                if (listener != null) listener.onFailure(dto)
            }
        })
    }

    interface IGetAllArtistData {
        /**
         * Nothing goes in the path or query string, so paging and filtering depend entirely on the
         * server reading these headers.
         */
        @GET("artist/artistsByCategoriesV2")
        fun getAllArtistData(
            @Header("countryId") countryId: Int, @Header("lang") lang: String?,
            @Header("fetchSize") fetchSize: Int,
            @Header("startIndex") startIndex: Int, @Header("category") category: Int
        ): Call<AllArtistsResponseDto>
    }

}
