/*
 * Fetches the playlists of one user section by id. The country, operator, language and user
 * headers come from the stored profile and configuration preferences, not from arguments. Nothing
 * here is cached, so each call that passes the checks goes to the server.
 */
package tv.garnezo.music.webservices.apis.home

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.USerSectionResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class GetUserSectionPlayListApi(context: Context?) : RetroFitCaller<USerSectionResponseDto?>(context!!) {
    fun getUserSectionPlayListApi(id: Long, iCallBackListener: ICallBackListener<USerSectionResponseDto?>) {
        val userDetails = ProfileSharedPref.getUserDetails()
        val configDto = ConfigSharedPref.getConfiguration()
        // All three values are required. If the profile, its user id or the configuration is
        // missing, no request is made and the listener is never invoked.
        if (userDetails != null && userDetails.userId != null && configDto != null) {
            val service = ServiceFactory.create(IGetUserSectionPlayList::class.java)
            callServer(
                service.getUserSectionPlayList(
                    id,
                    configDto.countryId,
                    userDetails.operatorId,
                    configDto.defaultLang, userDetails.userId
                ),
                iCallBackListener
            )
        }
    }

    interface IGetUserSectionPlayList {
        @GET(API_USER_SECTION_PLAY_LIST)
        fun getUserSectionPlayList(
            @Path("id") id: Long,
            @Header("countryId") countryId: Int,
            @Header("operatorId") operatorId: Int,
            @Header("lang") lang: String?,
            @Header("userId") userId: String
        ): Call<USerSectionResponseDto?>
    }

    companion object {
        /**
         * The leading slash makes Retrofit resolve this path against the host root, dropping any
         * path in the base URL.
         */
        private const val API_USER_SECTION_PLAY_LIST = "/ws/v1/v2/sections/getUserSectionPlaylistList/{id}"
    }
}
