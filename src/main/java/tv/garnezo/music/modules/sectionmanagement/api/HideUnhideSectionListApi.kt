/*
 * Updates the hidden state of several sections in one request. hideSections posts a request body
 * listing the sections, with the user id as a header. The GeneralDto or ErrorDto result is passed
 * through callServer to the caller's listener.
 */
package tv.garnezo.music.modules.sectionmanagement.api

import android.content.Context
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.modules.sectionmanagement.model.HideUnhideSectionListRequestBody
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class HideUnhideSectionListApi(context: Context?) : RetroFitCaller<GeneralDto>(context!!) {

    interface IHideUnhideSectionListApi {
        /**
         * Unlike the single-section call, the show/hide data goes in the request body, which
         * Retrofit's converter serializes.
         */
        @POST("v2/sections/showHideSections")
        fun hideSections(
            @Body showHideList: HideUnhideSectionListRequestBody,
            @Header("userId") userId: String
        ): Call<GeneralDto>
    }

    /**
     * The listener is optional, and with null the outcome is ignored.
     */
    fun hideSections(
        showHideList: HideUnhideSectionListRequestBody,
        userId: String,
        listener: ICallBackListener<GeneralDto>?
    ){
        // Throws if getApiClient returns null, because of `!!`; a new service client is made on
        // each call.
        val retrofitObj = RetroAPIClient.getApiClient()!!
        val client = retrofitObj.create(IHideUnhideSectionListApi::class.java)

        callServer(client.hideSections(showHideList, userId), object : ICallBackListener<GeneralDto>{
            override fun onSuccess(dto: GeneralDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })

    }
}
