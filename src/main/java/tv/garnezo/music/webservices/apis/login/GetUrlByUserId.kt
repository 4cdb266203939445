/*
 * Sends a request to user/getUserId/{userId} on a background coroutine and returns to the caller
 * at once, before the request completes. getUrlByUserId opens a new CoroutineScope on
 * Dispatchers.IO for each call and invokes the suspending Retrofit method. Any failure is caught
 * and logged through Utils.errorLogDebug with text chosen by exception type. Nothing is passed
 * back to the caller.
 */
package tv.garnezo.music.webservices.apis.login

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path

import tv.garnezo.music.models.CommonResponse
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.webservices.helpers.RetroAPIClient

object GetUrlByUserId {
    private val TAG: String = GetUrlByUserId::class.java.simpleName

    @JvmStatic
    fun getUrlByUserId(userId: String) {
        // The scope is created per call and bound to no lifecycle, so the request keeps running
        // until it finishes or throws.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The safe calls mean a null client skips the request without throwing.
                val response = RetroAPIClient.getApiClient()?.create(IGetUrlByUserId::class.java)
                    ?.urlByUserId(userId)
            } catch (exception: Exception) {
                // The type checks only pick the log message; no exception is rethrown, so failures
                // never reach the caller.
                if (exception is IOException)
                    Utils.errorLogDebug(TAG, "getUrlByUserId: IOException: ${exception.message}")
                else if (exception is HttpException)
                    Utils.errorLogDebug(TAG, "getUrlByUserId: HttpException: code: ${exception.code()}, message: ${exception.message}")
                else if (exception is SocketTimeoutException)
                    Utils.errorLogDebug(TAG, "getUrlByUserId: SocketTimeoutException: ${exception.message}")
                else
                    Utils.errorLogDebug(
                        TAG,
                        "getUrlByUserId: something went wrong: ${exception.message}"
                    )
            }
        }
    }

    interface IGetUrlByUserId {
        /**
         * userId fills the {userId} path segment, which Retrofit URL-encodes by default.
         */
        @GET("user/getUserId/{userId}")
        suspend fun urlByUserId(@Path("userId") userId: String): CommonResponse
    }
}
