/*
 * Reports whether the device can reach the internet, delegating to one shared connection detector
 * created lazily.
 */
package tv.garnezo.music.utils.internet;

import android.content.Context;

import com.garnoza.solutions.reallib.utils.ConnectionDetector;

public final class InternetServiceUtils {

    public static final InternetServiceUtils INSTANCE = new InternetServiceUtils();

    private InternetServiceUtils() {}

    private static ConnectionDetector connectionDetector;

    public final boolean isInternetAvailable(Context context) {
        // Built once from the first caller's context, then reused for every later call.
        if (connectionDetector == null) {
            connectionDetector = new ConnectionDetector(context);
        }
        return connectionDetector == null ? false : connectionDetector.isConnectingToInternet();

    }

}
