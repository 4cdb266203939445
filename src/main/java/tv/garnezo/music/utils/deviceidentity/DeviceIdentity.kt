/*
 * Reads the platform ANDROID_ID for the given context, saves it through ProfileSharedPref, and
 * returns that same string to the caller.
 */
package tv.garnezo.music.utils.deviceidentity

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import tv.garnezo.music.sharedprefs.ProfileSharedPref

object DeviceIdentity {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceID(_context: Context): String {

        val deviceId = Settings.Secure.getString(_context.contentResolver, Settings.Secure.ANDROID_ID)
        ProfileSharedPref.setSavedDeviceId(deviceId)
        return deviceId
    }
}
