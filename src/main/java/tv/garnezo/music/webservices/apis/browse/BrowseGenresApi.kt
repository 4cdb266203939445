/*
 * Fetches the genre list for a country and language, reports it to the caller and, on success,
 * stores it through CacheManager. getAllGenres builds a Retrofit service from the nested interface
 * via ServiceFactory and prepares a GET call with country and language as headers. It then passes
 * the call to the inherited callServer behind a listener that forwards failures unchanged.
 */
package tv.garnezo.music.webservices.apis.browse

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.genres.GetAllGenresResponse
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This class is used to hit getAllGenres service.
 */
public class BrowseGenresApi(context: Context?) :
    RetroFitCaller<GetAllGenresResponse?>(context!!) {

    /**
     * This method is used to get all genres.
     *
     * @param listener callback to received response from server.
     */
    public fun getAllGenres(
        countryId: Int,
        lang: String?,
        listener: ICallBackListener<GetAllGenresResponse?>?
    ) {
        val service =
            ServiceFactory.create<IBrowseGenresApi>(IBrowseGenresApi::class.java)

        val call: Call<GetAllGenresResponse?> = service.getAllGenres(countryId, lang)

        callServer(call, object : ICallBackListener<GetAllGenresResponse?> {
            override fun onSuccess(response: GetAllGenresResponse?) {
                // The caller is notified before the cache write, so a listener reading cached
                // genres inside onSuccess still sees the previous value.
                listener?.onSuccess(response)
                // A null response reaches the listener but is not cached; if getInstance yields
                // null, the write is skipped.
                if (response != null) {
                    CacheManager.getInstance()?.putAllGenres(response)
                }
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }

    /**
     * getAllGenres service
     */
    public interface IBrowseGenresApi {
        @GET("genre/all")
        fun getAllGenres(
            @Header("countryId") countryId: Int,
            @Header("lang") lang: String?
        ): Call<GetAllGenresResponse?>
    }
}
