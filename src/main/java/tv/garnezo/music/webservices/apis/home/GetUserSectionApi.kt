/*
 * Loads the user's home sections, answering from CacheManager when it already holds them and
 * otherwise fetching them through a Retrofit interface built by ServiceFactory. The cached value
 * goes straight to the caller's listener. Otherwise the request goes to callServer with a wrapper
 * listener that stores successful responses before forwarding them, so both paths share one
 * CacheManager instance.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.USerSectionResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetUserSectionApi(context: Context?) : RetroFitCaller<USerSectionResponseDto>(context!!) {

    /**
     * The four arguments go out as request headers. A cached result is returned whatever values
     * are passed, so a different country, operator, language or user gets the same sections as
     * long as the cache holds an entry.
     */
    fun getUserSectionApi(countryId:Int, operatorId:Int, lang: String?, userId: String, iCallBackListener: ICallBackListener<USerSectionResponseDto>){
        val cache =
            CacheManager.getInstance()?.getUserSections()
        if(cache!=null){
            iCallBackListener.onSuccess(cache)
        }else{
            val service = ServiceFactory.create(IGetUserSection::class.java)
            callServer(service.getUserSection(countryId,operatorId,lang,userId),
                object :ICallBackListener<USerSectionResponseDto>{
                    override fun onFailure(dto: ErrorDto?) {
                        iCallBackListener.onFailure(dto)
                    }

                    override fun onSuccess(response: USerSectionResponseDto?) {
                        // Only a successful response is cached; a null or failed one still reaches
                        // the caller but leaves the cache empty, so the next call goes to the server
                        // again.
                        response?.takeIf { it.isSuccess }?.let { CacheManager.getInstance()?.putUserSections(it) }
                        iCallBackListener.onSuccess(response)
                    }
                })
        }

    }
    interface IGetUserSection {
        @GET("v2/sections/getUserSectionPlaylistList")
        fun getUserSection(
            @Header("countryId") countryId: Int,
            @Header("operatorId") operatorId: Int,
            @Header("lang") lang: String?,
            @Header("userId") userId: String
        ): Call<USerSectionResponseDto>
    }
}
