package tv.garnezo.music.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import tv.garnezo.music.R;

/**
 * Tells the user when the connection drops; the state already current at registration is not
 * reported.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) return;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.internet_error_msg, Toast.LENGTH_SHORT).show();
        }
    }
}
