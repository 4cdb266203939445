/*
 * Passes a click on to onSingleClick only when more than 2 s have passed since this listener's
 * previous click.
 */
package tv.garnezo.music.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private long mLastClickTime;
    private static final long MIN_CLICK_INTERVAL = 2000L;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - mLastClickTime;
        // Dropped clicks also reset the timer: clicks at 10000, 11000 and 14000 ms pass, are
        // dropped, and pass.
        mLastClickTime = currentTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }
}
