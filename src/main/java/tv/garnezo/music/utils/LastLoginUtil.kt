/*
 * Finds the user's phone number and reports the last login to the server. For an already verified
 * number, numberApiCall skips the lookup. If the stored userId is "0", it first resets the cache,
 * the login flags and the subscription state, then reports the last login. Otherwise GetNumberApi
 * supplies the number. A value starting with "923" is saved directly; any other value goes through
 * decryptMsisdnApi first. Both saving paths store a RegisterDeviceDto with userId "0", set header
 * enrichment to true, and then call updateLastLogin.
 */
package tv.garnezo.music.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonIOException
import tv.garnezo.music.models.DecryptMsisdnResponse
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.apis.UpdateLastLoginApi
import tv.garnezo.music.webservices.apis.identity.DecryptMsisdnApi
import tv.garnezo.music.webservices.apis.identity.GetNumberApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

object LastLoginUtil {
    private const val TAG: String = "LastLoginUtil"

    /**
     * Only a non-null, successful response saves anything. Failures and unsuccessful responses
     * leave stored state unchanged and skip updateLastLogin.
     */
    internal fun decryptMsisdnApi(encodeMsisdn: String) {
        DecryptMsisdnApi().decrypt(encodeMsisdn, object : ICallBackListener<DecryptMsisdnResponse?> {
            override fun onSuccess(response: DecryptMsisdnResponse?) {
                if (response != null) {
                    if (response.isSuccess) {
                        ProfileSharedPref.setHeaderEnrichment(true)

                        val userDetails = RegisterDeviceDto()
                        userDetails.userId = "0"
                        userDetails.msisdn = response.respData
                        ProfileSharedPref.saveUserDetails(userDetails)
                        updateLastLogin()
                    }
                }
            }

            override fun onFailure(errorDto: ErrorDto?) {
            }

        })

    }

    /**
     * The userId is the subscription model's userId when it is non-empty, else the stored user
     * details' userId when non-empty, else an empty string. Any exception is caught and only
     * logged at debug level.
     */
    internal fun updateLastLogin() {
        try {
            var userId = ""
            val userDetails =
                ProfileSharedPref.getUserDetails()
            val profile = ProfileSharedPref.getSubscriptionModel()
            if (profile?.userId != null && profile.userId!!.isNotEmpty()) {
                userId = profile.userId.toString()
            } else if (userDetails?.userId != null && userDetails.userId!!.isNotEmpty()) {
                userId = userDetails.userId.toString()
            }

            UpdateLastLoginApi.updateLastLogin(userId)
        } catch (e: Exception) {
            Log.d(TAG, "updateLastLogin: ")
        }
    }

    fun numberApiCall() {
        Log.d(TAG, "numberApiCall: ")
        if (ProfileSharedPref.isMSISDNVerified()) {
            val userDetails = ProfileSharedPref.getUserDetails()
            // "0" is the userId that both number-saving paths in this object store. The reset that
            // follows clears the cache and the login and enrichment flags, marks the subscription
            // inactive and suspended, and blanks the stored msisdn.
            if (userDetails?.userId == "0") {
                CacheManager.getInstance()?.clear()
                ProfileSharedPref.setIsLoggedIn(false)
                ProfileSharedPref.setHeaderEnrichment(false)
                val subscriptionModel = ProfileSharedPref.getSubscriptionModel()
                subscriptionModel?.isActive = false
                subscriptionModel?.isSuspended = true
                ProfileSharedPref.saveSubscriptionModel(subscriptionModel)
                val uD = ProfileSharedPref.getUserDetails()
                uD?.loginVia
                uD?.msisdn = ""
                uD?.userId = "0"
                ProfileSharedPref.saveUserDetails(uD)
            }
            // Runs for every verified user, whether or not the reset happened. The return then
            // skips the number lookup.
            updateLastLogin()
            return
        }

        val getNumberApiListener: ICallBackListener<String> =
            object : ICallBackListener<String> {
                override fun onSuccess(resp: String?) {
                    try {
                        if (resp != null && !TextUtils.isEmpty(resp)) {
                            // A response beginning with "923" is used as the number as it stands.
                            // Any other non-empty value is treated as encoded and sent for
                            // decryption.
                            if (resp.take(3) == "923") {
                                ProfileSharedPref.setHeaderEnrichment(true)

                                val userDetails = RegisterDeviceDto()
                                userDetails.userId = "0"
                                userDetails.msisdn = resp.toString()
                                ProfileSharedPref.saveUserDetails(userDetails)

                                updateLastLogin()
                            } else {
                                decryptMsisdnApi(resp)
                            }
                        } else {
                            // A null or empty response still reports the last login, with header
                            // enrichment set to false.
                            updateLastLogin()
                            ProfileSharedPref.setHeaderEnrichment(false)
                        }
                    } catch (e: JsonIOException) {
                        Utils.errorLogDebug(
                            "SplashActivity",
                            "getNumberApiCall(): JsonIOException: message = " + e.message
                        )
                    }
                }

                // Failures change no stored state, whatever the server code.
                override fun onFailure(errorDto: ErrorDto?) {
                    if (errorDto != null && errorDto.serverCode != 500) {
                    }
                }
            }
        GetNumberApi().getProfile(getNumberApiListener)
    }
}
