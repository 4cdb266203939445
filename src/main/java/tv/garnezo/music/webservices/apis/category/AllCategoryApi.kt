/*
 * Fetches one page of categories from category/all and relays the outcome to a listener supplied
 * by the caller. The nested Retrofit interface declares the GET, with paging, country and language
 * sent as request headers. getAllCategoriesContent builds that interface through ServiceFactory
 * and hands the call to the inherited callServer with an adapter listener.
 */
package tv.garnezo.music.webservices.apis.category

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.AllCategoryResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The context is force-unwrapped, so constructing with null throws a NullPointerException before
 * anything runs.
 */
class AllCategoryApi(context : Context?) : RetroFitCaller<AllCategoryResponse>(context!!) {

    interface IGetAllCategoriesApi {

        @GET("category/all")
        fun getAllCategory(@Header("startIndex") startIndex: Int,
                           @Header("fetchSize") fetchSize: Int,
                           @Header("countryId") countryId:Int,
                           @Header("lang") lang:String?): Call<AllCategoryResponse>
    }

    /**
     * Parameters come in a different order from the interface method (countryId first here,
     * startIndex first there), so the next call rearranges them by position. A null listener means
     * the result is dropped.
     */
    fun getAllCategoriesContent(countryId: Int, fetchSize:Int, lang:String?, startIndex: Int, listener: ICallBackListener<AllCategoryResponse>?) {
        val apiServices: IGetAllCategoriesApi = ServiceFactory.create(IGetAllCategoriesApi::class.java) as IGetAllCategoriesApi

        callServer(apiServices.getAllCategory(startIndex,fetchSize,countryId,lang), object : ICallBackListener<AllCategoryResponse> {

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
            override fun onSuccess(response: AllCategoryResponse?) {
                listener?.onSuccess(response)
            }
        })
    }
}
