package app.cast.session;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Interface for receiving session lifecycle events. */
public interface SessionManagerListener extends IInterface {
    /** Returns the wrapped listener object. */
    IObjectWrapper getWrapper();

    /** Called when a session is starting. */
    void onSessionStarting(IObjectWrapper sessionWrapper);

    /** Called when a session has been started successfully. */
    void onSessionStarted(IObjectWrapper sessionWrapper, String applicationId);

    /** Called when a session has been resumed successfully. */
    void onSessionResumed(IObjectWrapper sessionWrapper, boolean wasSuspended);

    /** Called when a session is ending. */
    void onSessionEnding(IObjectWrapper sessionWrapper);

    /** Called when a session has been ended. */
    void onSessionEnded(IObjectWrapper sessionWrapper, int error);

    /** Called when a session has been suspended. */
    void onSessionSuspended(IObjectWrapper sessionWrapper, int reason);

    /** Called when a session is resuming. */
    void onSessionResuming(IObjectWrapper sessionWrapper, String applicationId);

    /** Called when starting a session has failed. */
    void onSessionStartFailed(IObjectWrapper sessionWrapper, int error);

    /** Called when an attempt to resume a session has failed. */
    void onSessionResumeFailed(IObjectWrapper sessionWrapper, int error);
}
