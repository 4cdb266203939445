/*
 * Sends one section's hidden flag to the backend. hideSection posts the section id in the path,
 * with the flag and the user id as headers. The result is passed through callServer to the
 * caller's listener, so the same method serves both hiding and unhiding.
 */
package tv.garnezo.music.modules.sectionmanagement.api

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class HideUnhideSectionApi(context: Context?) : RetroFitCaller<GeneralDto>(context!!) {

    interface IHideSectionApi {
        /**
         * isHidden goes as an integer header value, not a boolean.
         */
        @POST("v2/sections/hide/{sectionId}")
        fun hideSection(
            @Path("sectionId") sectionId: Int,
            @Header("isHidden") isHidden: Int,
            @Header("userId") userId: String
        ): Call<GeneralDto>
    }

    /**
     * The server's answer arrives as a GeneralDto; a null listener discards it.
     */
    fun hideSection(
        sectionId: Int,
        isHidden: Int,
        userId: String,
        listener: ICallBackListener<GeneralDto>?
    ){
        // Throws before sending if no Retrofit client is available, because of `!!`.
        val retrofitObj = RetroAPIClient.getApiClient()!!
        val client = retrofitObj.create(IHideSectionApi::class.java)

        callServer(client.hideSection(sectionId, isHidden, userId), object : ICallBackListener<GeneralDto>{
            override fun onSuccess(dto: GeneralDto?) {
                listener?.onSuccess(dto)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })

    }
}
