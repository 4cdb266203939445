package tv.garnezo.music.webservices.apis.browse

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.MoodDetailResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This class is used to get get content by genre service.
 */
public class GetContentByGenresApi(context: Context?) :
    RetroFitCaller<MoodDetailResponseDto?>(context!!) {

    /**
     * This method is used to get content by genre/moods
     *
     * @param categoryAndGenreIds   category and genre ids to get data against
     * @param listener   callback which receives the server response
     */
    public fun getContentByGenres(
        categoryAndGenreIds: String?,
        countryId: Int,
        lang: String?,
        artistsStartIndex: Int,
        artistFetchSize: Int,
        listener: ICallBackListener<MoodDetailResponseDto?>?
    ) {
        // The service proxy is rebuilt on each call and not reused.
        val service = ServiceFactory.create<IGetGenreContent>(IGetGenreContent::class.java)

        // The artist paging values are sent as the generic startIndex and fetchSize headers
        // declared by the interface.
        val call: Call<MoodDetailResponseDto?> = service.getContentByGenres(
            categoryAndGenreIds, countryId, lang, artistsStartIndex, artistFetchSize
        )

        // Both outcomes are relayed unchanged, and nothing is cached here unlike the genre list.
        callServer(call, object : ICallBackListener<MoodDetailResponseDto?> {
            override fun onSuccess(dto: MoodDetailResponseDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    /**
     * This interface is used to create getContentByGenre as service.
     */
    interface IGetGenreContent {
        /**
         * categoryAndGenreIds goes as a single header string; it is nullable, and the combined ids
         * are passed through exactly as given.
         */
        @GET("content/byCategoryAndGenres")
        fun getContentByGenres(
            @Header(
                "categoryAndGenreIds"
            ) categoryAndGenreIds: String?, @Header("countryId") countryId: Int,
            @Header("lang") lang: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int
        ): Call<MoodDetailResponseDto?>
    }
}
