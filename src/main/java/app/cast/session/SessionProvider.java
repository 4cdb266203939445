package app.cast.session;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A factory for creating sessions, which also tells whether a session may be recovered.
 */
public interface SessionProvider extends IInterface {
    /** Gets a string which represents the session category. */
    String getCategory();

    /** Creates a session with the provided session ID. */
    IObjectWrapper createSession(String sessionId);

    /** Determines whether resuming a session should be attempted. */
    boolean isSessionRecoverable();
}
