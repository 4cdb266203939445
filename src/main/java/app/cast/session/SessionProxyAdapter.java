/*
 * Forwards each SessionProxy call unchanged to the same-named method of the SessionImpl given at
 * construction, so transactions decoded by SessionProxyStub end up in that session and its start
 * time is returned as is.
 */
package app.cast.session;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Bridge adapter that routes SessionProxy events into the SessionImpl lifecycle.
 */
final class SessionProxyAdapter extends SessionProxyStub {
    /**
     * Target of every forwarded call; the reference is fixed at construction.
     */
    final SessionImpl session;

    SessionProxyAdapter(SessionImpl sessionImpl, SessionOwner sessionOwner) {
        this.session = sessionImpl;
    }

    @Override
    public final void onResumeRequested(Bundle bundle) {
        session.onResumeRequested(bundle);
    }

    @Override
    public final void onStartRequested(Bundle bundle) {
        session.onStartRequested(bundle);
    }

    @Override
    public final long getSessionStartTime() {
        return session.getSessionStartTime();
    }

    @Override
    public final IObjectWrapper getWrapper() {
        // Wraps the target session itself, not this adapter, so the peer receives the session
        // object.
        return ObjectWrapper.wrap(session);
    }

    @Override
    public final void setMuted(boolean z) {
        session.setMuted(z);
    }

    @Override
    public final void onEndRequested(Bundle bundle) {
        session.onEndRequested(bundle);
    }

    @Override
    public final void onSuspendRequested(Bundle bundle) {
        session.onSuspendRequested(bundle);
    }

    @Override
    public final void onStopRequested(Bundle bundle) {
        session.onStopRequested(bundle);
    }
}
