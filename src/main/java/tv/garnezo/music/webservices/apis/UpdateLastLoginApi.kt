/*
 * Tells the server the user has just logged in, as a fire-and-forget POST whose result is only
 * logged. updateLastLogin returns at once. A coroutine on the IO dispatcher reads the stored
 * msisdn, builds the service from RetroAPIClient and awaits the suspend call. Every exception
 * inside is caught and logged, so nothing reaches the caller.
 */
package tv.garnezo.music.webservices.apis

import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.UserDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.webservices.helpers.RetroAPIClient

/**
 * UpdateLastLoginApi
 *
 */
object UpdateLastLoginApi {

    private const val TAG = "UpdateLastLoginApi"

    @JvmStatic
    fun updateLastLogin(userId: String) {
        // Each call makes a new scope that no caller holds or cancels.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val userDto = ProfileSharedPref.getUserDetails()
                // With no stored user or msisdn, an empty msisdn header is sent.
                val msisdn = if (userDto != null && userDto.msisdn != null) userDto.msisdn else ""
                val apiClient = RetroAPIClient.getApiClient()
                val service = apiClient?.create(IUpdateLastLogin::class.java)
                val dto: UserDto? = service?.updateLastLogin(userId, msisdn)
                // A null client or a null body makes dto null, so dto!! throws and the generic
                // branch below logs it. Success needs both isSuccess and respCode "00".
                if (dto!!.isSuccess && dto.respCode == "00") {
                    Utils.errorLogDebug(TAG, "updateLastLogin: last login date updated for userId: $userId")
                } else {
                    Utils.errorLogDebug(TAG, "updateLastLogin: last login date NOT updated for userId: $userId")
                }
            } catch (e: Exception) {
                if (e is IOException) {
                    Utils.errorLogDebug(TAG, "updateLastLogin: IOException: ${e.message}")
                } else if (e is retrofit2.HttpException) {
                    Utils.errorLogDebug(TAG, "updateLastLogin: HttpException: code: ${e.code()}, message: ${e.message}")
                } else if (e is SocketTimeoutException) {
                    Utils.errorLogDebug(TAG, "updateLastLogin: SocketTimeoutException: ${e.message}")
                } else {
                    Utils.errorLogDebug(TAG, "updateLastLogin: something went wrong: ${e.message}")
                }
            }
        }
    }

    /**
     * Interface definition. Endpoint for updating the last login date of the user.
     *
     * @see retrofit2.Retrofit
     */
    interface IUpdateLastLogin {
        /**
         * POST user/login/updateLastLogingDate.
         *
         * @param userId   of current user.
         * @param msisdn_or_email of current user.
         * @return login update response.
         */
        @POST("user/login/updateLastLogingDate")
        suspend fun updateLastLogin(@Header("userId") userId: String, @Header("msisdn") msisdn_or_email: String?): UserDto?
    }
}
