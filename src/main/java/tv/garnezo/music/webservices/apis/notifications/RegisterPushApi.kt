/*
 * Sends this device's Firebase push token to the backend and records it in the saved profile. The
 * flow starts at updateTokenIfRequired: if the MSISDN is verified and no token is stored, it
 * fetches the Firebase token and passes it to updateFcmToken. updateFcmToken gets a player ID from
 * a callback and then calls sendFcmTokenToServer on the IO dispatcher. That call posts the token
 * in request headers. Only a successful response saves the token in ProfileSharedPref, which stops
 * later checks from sending it again.
 */
package tv.garnezo.music.webservices.apis.notifications

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.annotation.WorkerThread

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.RegisterPushDto
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.IStringCallback
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class RegisterPushApi(context : Context?) : RetroFitCaller<RegisterPushDto>(context) {

    val TAG = "RegisterPushApi"

    /**
     * Invokes the callback at once on the caller's thread with a fixed value, so the player ID
     * never comes from elsewhere.
     */
    private fun getOneSignalPlayerID(callback : IStringCallback){

        Log.d(TAG, "getOneSignalPlayerID: ${""}")

        callback.onCallback("")
    }

    @WorkerThread
    private suspend fun sendFcmTokenToServer(token : String, oneSignalPlayerId : String) {
        val configDto = ConfigSharedPref.getConfiguration()
        // Each value has a fallback: the language falls back to "en", and a null or empty userId
        // or msisdn becomes "0". For example, a missing userId gives the path "0/regPushToken".
        val lang = configDto?.defaultLang ?: "en"
        var userId = "0"
        if(ProfileSharedPref.getUserDetails()?.userId != null && !TextUtils.isEmpty(ProfileSharedPref.getUserDetails()?.userId)) {
            userId = ProfileSharedPref.getUserDetails()?.userId.toString()
        }

        var userMsisdn = "0"
        if(ProfileSharedPref.getUserDetails()?.msisdn != null && !TextUtils.isEmpty(ProfileSharedPref.getUserDetails()?.msisdn)) {
            userMsisdn = ProfileSharedPref.getUserDetails()?.msisdn.toString()
        }

        val registerPushApi = RetroAPIClient.getApiClient()?.create(IRegisterPushApi::class.java)
        val tokenResp =
            callServerSync(registerPushApi?.registerPush(userMsisdn, true, token, lang, oneSignalPlayerId, userId))
        // The token is saved only when the response succeeds and a profile exists. Without a saved
        // profile, each later check sends the token again.
        if(tokenResp != null && tokenResp.isSuccessful && ProfileSharedPref.getUserDetails() != null){
            val userDetail : RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
            userDetail?.fcmToken = token
            ProfileSharedPref.saveUserDetails(userDetail)
        }
    }

    fun updateFcmToken(token : String){
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { getOneSignalPlayerID(object : IStringCallback {
            override fun onCallback(playerId: String?) {
                scope.launch {
                    // A null player ID skips the request entirely.
                    playerId?.let {  sendFcmTokenToServer(token, playerId) }
                }
            }
        }) }
    }

    fun updateTokenIfRequired(){
        CoroutineScope(Dispatchers.IO).launch {
            if(ProfileSharedPref.isMSISDNVerified()){
                if(TextUtils.isEmpty(ProfileSharedPref.getUserDetails()?.fcmToken)) {
                    // With no executor given, Firebase runs this listener on the main thread, and
                    // updateFcmToken then moves the request back to IO.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener{token ->
                        if(!TextUtils.isEmpty(token))
                            updateFcmToken(token)
                    }.addOnFailureListener { e -> e?.printStackTrace() }
                }
            }
        }
    }

    interface IRegisterPushApi {
        /**
         * The path is relative, so it is resolved against the base URL of RetroAPIClient's client,
         * with userId filling {userId}.
         */
        @POST(API_TAG)
        fun registerPush(
            @Header("msisdn") msisdn: String?,
            @Header("isActive") isActive: Boolean,
            @Header("tokenId") pushToken: String?,
            @Header("lang") language: String?,
            @Header("oneSignalPlayerId") playerId: String?,
            @Path("userId") userId: String?
        ) : Call<RegisterPushDto>
    }

    companion object{
        private const val API_TAG = "{userId}/regPushToken"
    }
}
