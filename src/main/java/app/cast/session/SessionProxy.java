package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A proxy that forwards lifecycle requests to a session.
 */
public interface SessionProxy extends IInterface {
    /** Returns the wrapped session. */
    IObjectWrapper getWrapper();

    /**
     * Sets whether the session is muted.
     */
    void setMuted(boolean mute);

    /** Lifecycle event requesting a start. */
    void onStartRequested(Bundle sessionExtras);

    /** Lifecycle event requesting a resume. */
    void onResumeRequested(Bundle sessionExtras);

    /** Lifecycle event requesting a suspend. */
    void onSuspendRequested(Bundle sessionExtras);

    /** Lifecycle event requesting a stop. */
    void onStopRequested(Bundle sessionExtras);

    /** Lifecycle event requesting an end. */
    void onEndRequested(Bundle sessionExtras);

    /**
     * Returns the start time the session reports.
     */
    long getSessionStartTime();
}
