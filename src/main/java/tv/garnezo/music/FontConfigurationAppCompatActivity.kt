/*
 * Base activity holding two shared flows. One switches the app into offline mode by starting
 * OfflineActivity and closing the current activity. The other completes a login by saving the
 * profile, setting up or releasing cast from the feature flag, clearing the cache, and then
 * requesting subscription status and payment methods.
 */
package tv.garnezo.music

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.SubscriptionResponseDto
import com.dornenix.presentaion_mymusic.activity.OfflineActivity
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AppOP
import tv.garnezo.music.webservices.helpers.ICallBackListener

open class FontConfigurationAppCompatActivity : AppCompatActivity() {

    companion object {
        private val TAG = FontConfigurationAppCompatActivity::class.java.simpleName
    }

    fun launchOfflineActivityIntent() {
        // The global offline flag is set before the switch, and finish removes this activity from
        // the back stack.
        Constants.isOfflineMode = true
        val intent = Intent(applicationContext, OfflineActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun setUserAsLoggedIn(registerDeviceDto: RegisterDeviceDto?, iCallBackListener: ICallBackListener<SubscriptionResponseDto>? = null) {
        ProfileSharedPref.setIsLoggedIn(true)
        ProfileSharedPref.saveUserDetails(registerDeviceDto)
        ProfileSharedPref.setHeaderEnrichment(false)
        // Casts applicationContext to CastApplication, so this requires the application class to
        // extend it.
        if (ProfileSharedPref.isCastFeatureAvailable()) {
            (applicationContext as CastApplication).initCast()
        } else {
            (applicationContext as CastApplication).releaseCast()
        }
        // The cache is cleared after the new user details are saved and before the subscription
        // and payment requests are sent.
        CacheManager.getInstance()?.clear()
        AppOP.getUserSubscriptionStatus(this, iCallBackListener)
        AppOP.getAllPaymentMethods(this, true)
    }
}
