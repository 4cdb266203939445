package app.cast.session;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Abstract base class for the CastContext service interface implementation.
 */
public abstract class CastContextStub extends com.google.android.gms.internal.cast.k_2 implements CastContext {
    /**
     * Converts an IBinder to a CastContext interface, using a proxy for remote binders.
     */
    public static CastContext asInterface(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A same-process binder returns its own object, which avoids a needless proxy; other
        // binders get a proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
        return localInterface instanceof CastContext ? (CastContext) localInterface : new CastContextProxy(iBinder);
    }

    /**
     * Passes the context interface descriptor.
     */
    protected CastContextStub() {
        super("com.google.android.gms.cast.framework.ICastContext");
    }
}
