package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;

/** Binder interface of the Cast context. */
public interface CastContext extends IInterface {
    /** Returns the session manager. */
    SessionManager getSessionManager();

    /** Returns the associated cast state object. */
    CastState getCastState();

    /**
     * Reports whether the Cast context is ready to use.
     */
    boolean isCastReady();

    /** Returns extras data for the Cast context as a Bundle. */
    Bundle getExtras();
}
