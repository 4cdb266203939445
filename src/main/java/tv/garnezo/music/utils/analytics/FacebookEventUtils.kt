/*
 * Sends analytics events through one shared AppEventsLogger, created lazily under a lock.
 * logFacebookEvent launches each send on a background coroutine and picks the logEvent overload by
 * which of valueToSum and parameters are present; a sum is only sent together with parameters.
 */
package tv.garnezo.music.utils.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FacebookEventUtils {

    private val TAG: String = FacebookEventUtils::class.java.simpleName

    private var logger: AppEventsLogger? = null

    @Synchronized
    private fun getLogger(context: Context): AppEventsLogger {
        // The application context is used so the cached logger does not hold on to an activity.
        if (logger == null) logger =
            AppEventsLogger.newLogger(context.applicationContext)
        return logger!!
    }

    fun logFacebookEvent(context: Context, eventName: String, valueToSum: Double?, parameters: Bundle?) {
        try {
            CoroutineScope(Dispatchers.Default).launch {
                if (parameters != null) {
                    if (valueToSum != null) {
                        getLogger(context).logEvent(eventName, valueToSum, parameters)
                    } else {
                        getLogger(context).logEvent(eventName, parameters)
                    }
                } else getLogger(context).logEvent(eventName) // Simple Event
            }
        } catch (ignored: Exception) {
        }
    }

}
