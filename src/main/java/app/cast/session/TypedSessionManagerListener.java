/*
 * Filters session manager events by session type: each callback unwraps the IObjectWrapper, casts
 * it to SessionImpl, and forwards to the SessionCallbacks only when the object is an instance of
 * the Class given at construction and the callbacks object is not null. Events for other session
 * types, and null sessions, since Class.isInstance returns false for null, are dropped without any
 * error. Arguments other than the session pass through unchanged, and getWrapper exposes the
 * callbacks object rather than this listener.
 */
package app.cast.session;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * A session manager listener that only handles a specific subclass of {@link SessionImpl}.
 *
 * <p>Callbacks are forwarded only for sessions of the given type.</p>
 *
 * @param <T> The concrete {@link SessionImpl} subclass this listener handles.
 */
public final class TypedSessionManagerListener<T extends SessionImpl> extends SessionManagerListenerStub {
    /**
     * Runtime token for T; because of generic erasure the type test and cast need this Class, not
     * T itself.
     */
    private final Class<T> sessionType;
    /**
     * May be null; every forwarding method checks it before use.
     */
    @NotOnlyInitialized
    private final SessionCallbacks<T> listener;

    public TypedSessionManagerListener(SessionCallbacks<T> listener, Class<T> clazz) {
        this.listener = listener;
        this.sessionType = clazz;
    }

    @Override
    public final void onSessionSuspended(IObjectWrapper iObjectWrapper, int i) {
        // The cast to SessionImpl comes before the type test, so an unwrapped object of any other
        // class throws ClassCastException here rather than being skipped.
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        // Example: with T a subclass of SessionImpl, an event for a plain SessionImpl fails
        // isInstance and is ignored, while one for T or a subclass of T is forwarded.
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionSuspended(sessionType.cast(sessionImpl), i);
        }
    }

    @Override
    public final void onSessionEnded(IObjectWrapper iObjectWrapper, int i) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionEnded(sessionType.cast(sessionImpl), i);
        }
    }

    @Override
    public final void onSessionEnding(IObjectWrapper iObjectWrapper) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionEnding(sessionType.cast(sessionImpl));
        }
    }

    @Override
    public final void onSessionResumed(IObjectWrapper iObjectWrapper, boolean z) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionResumed(sessionType.cast(sessionImpl), z);
        }
    }

    @Override
    public final void onSessionStarting(IObjectWrapper iObjectWrapper) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionStarting(sessionType.cast(sessionImpl));
        }
    }

    @Override
    public final IObjectWrapper getWrapper() {
        // Wraps the SessionCallbacks object rather than this listener.
        return ObjectWrapper.wrap(listener);
    }

    @Override
    public final void onSessionStarted(IObjectWrapper iObjectWrapper, String str) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionStarted(sessionType.cast(sessionImpl), str);
        }
    }

    @Override
    public final void onSessionResumeFailed(IObjectWrapper iObjectWrapper, int i) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionResumeFailed(sessionType.cast(sessionImpl), i);
        }
    }

    @Override
    public final void onSessionResuming(IObjectWrapper iObjectWrapper, String str) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            listener.onSessionResuming(sessionType.cast(sessionImpl), str);
        }
    }

    @Override
    public final void onSessionStartFailed(IObjectWrapper iObjectWrapper, int i) {
        SessionImpl sessionImpl = (SessionImpl) ObjectWrapper.unwrap(iObjectWrapper);
        if (sessionType.isInstance(sessionImpl) && listener != null) {
            // Same filter as every other event; the error code is passed on as received.
            listener.onSessionStartFailed(sessionType.cast(sessionImpl), i);
        }
    }
}
