package app.presentation.util;

import android.content.Context;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import tv.garnezo.music.utils.NetworkUtils;

/**
 * Connectivity check for the screens, the player service and the handlers, bound to the
 * application context.
 */
public final class InternetUtils {

    private final Context context;

    @Inject
    public InternetUtils(@ApplicationContext Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public final boolean isInternetAvailable() {
        return isConnected();
    }
}
