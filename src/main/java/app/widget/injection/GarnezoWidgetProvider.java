/*
 * Base widget receiver that has Hilt's generated component field-inject this instance before any
 * broadcast is handled. onReceive calls injectOnce first, and injectOnce uses double-checked
 * locking on a volatile flag so injection runs at most once per instance.
 */
package app.widget.injection;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.raltevia.presentation_widget.widget.GarnezoWidget;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * GarnezoWidgetProvider that performs field injection on {@link GarnezoWidget}
 */
public abstract class GarnezoWidgetProvider extends AppWidgetProvider {
    /**
     * Whether injection has already been performed
     */
    private volatile boolean isInjected = false;
    /**
     * Object to use for synchronisation purposes
     */
    private final Object injectLock = new Object();

    protected void injectOnce(Context context) {
        if (!isInjected) {
            synchronized (injectLock) {
                // Checked again under the lock because another thread may have finished injecting
                // between the first check and taking the lock.
                if (!isInjected) {
                    GarnezoWidgetInjector client =
                            (GarnezoWidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    client.injectWidget(
                            UnsafeCasts.unsafeCast(this)
                    );
                    // Set only after injectWidget returns, so an injection that throws leaves the
                    // flag false and the next broadcast tries again.
                    isInjected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
        super.onReceive(context, intent);
    }
}
