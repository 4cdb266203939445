/*
 * Fetches a page of content for one section by id, without caching. The method builds the call
 * from the nested interface via ServiceFactory, passes it to callServer and relays the response or
 * error unchanged to the listener.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.DetailedSectionResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null Context throws at construction because of the force-unwrap.
 */
class GetSectionDetailsApi(context: Context?) : RetroFitCaller<DetailedSectionResponseDto>(context!!) {

    fun getSectionsDetailsApi(
            countryId: Int,
            fetchSize: Int,
            sectionId: String?,
            lang: String?,
            startIndex: Int,
            userId: String?,
            listener: ICallBackListener<DetailedSectionResponseDto>?
    ) {
        val apiInterface: IGetSections = ServiceFactory.create(IGetSections::class.java)
        // Paging depends only on the caller's startIndex and fetchSize, which are sent as headers
        // along with countryId, lang and userId. A null listener drops the result.
        callServer(
                apiInterface?.getSections(
                        countryId, fetchSize, sectionId, lang, startIndex, userId
                ), object : ICallBackListener<DetailedSectionResponseDto> {
            override fun onFailure(error: ErrorDto?) {
                listener?.onFailure(error)
            }

            override fun onSuccess(response: DetailedSectionResponseDto?) {
                listener?.onSuccess(response)
            }
        }
        )
    }

    interface IGetSections {
        /**
         * sectionId fills the path, so "abc" requests sections/abc/content. A null sectionId makes
         * Retrofit fail the request instead of sending it.
         */
        @GET("sections/{sectionId}/content")
        fun getSections(
                @Header("countryId")
                countryId: Int,
                @Header("fetchSize")
                fetchSize: Int,
                @Path("sectionId")
                sectionId: String?,
                @Header("lang")
                lang: String?,
                @Header("startIndex")
                startIndex: Int,
                @Header("userId")
                userId: String?
        ): Call<DetailedSectionResponseDto>
    }
}
