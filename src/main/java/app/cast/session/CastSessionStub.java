/*
 * Resolves a binder to a CastSession: a null binder yields null, a binder whose local interface is
 * a CastSession is returned as is, and any other binder is wrapped in a CastSessionProxy.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CastSessionStub extends com.google.android.gms.internal.cast.k_2 implements CastSession {
    public static CastSession asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
        return localInterface instanceof CastSession ? (CastSession) localInterface : new CastSessionProxy(iBinder);
    }

    /**
     * Passes the session interface descriptor.
     */
    protected CastSessionStub() {
        super("com.google.android.gms.cast.framework.ICastSession");
    }
}
