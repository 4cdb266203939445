/*
 * Requests the home sections for the user, which comes back as the same response type as the
 * hidden-section call. The method fixes the content type, takes the start index from app constants
 * and the category filter from saved profile preferences, then passes the call to callServer.
 * callServer reports the result to the caller's listener.
 */
package tv.garnezo.music.modules.sectionmanagement.api

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.modules.sectionmanagement.model.GetHiddenSectionResponse
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * The constructor throws if context is null, because of `!!`.
 */
class GetUnHiddenHomeSections  (context: Context?) : RetroFitCaller<GetHiddenSectionResponse>(context!!) {
    companion object {
        private val TAG = "GetHomeSectionsApi"
    }

    interface IGetUnHiddenHomeSections {
        /**
         * The content type is a path segment; paging, country and category filters all travel as
         * request headers.
         */
        @GET("v2/sections/home/{contentType}")
        fun getHomeSectionContent(
            @Path("contentType") contentType: String,
            @Header("userId") userId: String?,
            @Header("startIndex") startIndex: Int,
            @Header("fetchSize") fetchSize: Int,
            @Header("contentSize") contentSize: Int,
            @Header("countryId") countryId: Int,
            @Header("categoryIds") categoryList: String?
        ): Call<GetHiddenSectionResponse>
    }

    /**
     * fetchSize and contentSize are passed through as given, the start index is always the
     * configured constant, and userId may be null.
     */
    fun getUnhiddenHomeSections(
        userId: String?, fetchSize: Int, contentSize: Int,
        countryId: Int,
        listener: ICallBackListener<GetHiddenSectionResponse>?
    ) {
        // Fixed here, so callers cannot request another content type through this method.
        val homeSectionContentType = "FULLTRACK"
        // Built through ServiceFactory rather than the RetroAPIClient that the other section APIs
        // use.
        val client = ServiceFactory.create(
            IGetUnHiddenHomeSections::class.java
        )

        //register the call to backend we be notified  when it comes back
        val call = client.getHomeSectionContent(
            homeSectionContentType,
            userId,
            Constants.Configurations.START_INDEX,
            fetchSize,
            contentSize,
            countryId,
            ProfileSharedPref.readAllCategoryPrefrences()
        )
        // The category header is read from profile preferences when the call is built, so changes
        // saved later only affect the next request.
        callServer(call, object : ICallBackListener<GetHiddenSectionResponse> {
            override fun onSuccess(response: GetHiddenSectionResponse?) {
                listener?.onSuccess(response)
            }

            override fun onFailure(dto: ErrorDto?) {
                listener?.onFailure(dto)
            }
        })
    }
}
