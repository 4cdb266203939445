/*
 * Receiving side of the session proxy binder: H maps transaction codes to callbacks, with 2 start,
 * 3 suspend, 7 resume, 8 stop and 9 end each reading one Bundle through Bundle.CREATOR, and 4
 * reading the mute flag. Those void cases break to a shared no-exception reply, codes 1, 5 and 6
 * write their own reply and return early, and unknown codes return false.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Base class for session proxy implementations backed by Binder IPC.
 *
 * <p>Reads each transaction code and dispatches it to the matching lifecycle callback that
 * subclasses implement.</p>
 */
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.k_2 implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    protected final boolean H(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                IObjectWrapper wrapper = getWrapper();
                parcel2.writeNoException();
                com.google.android.gms.internal.cast.l_2.e(parcel2, wrapper);
                return true;
            case 2:
                onStartRequested(com.google.android.gms.internal.cast.l_2.a(parcel, Bundle.CREATOR));
                break;
            case 3:
                onSuspendRequested(com.google.android.gms.internal.cast.l_2.a(parcel, Bundle.CREATOR));
                break;
            case 4:
                setMuted(com.google.android.gms.internal.cast.l_2.f(parcel));
                break;
            case 5:
                // The start time is fetched before the no-exception marker is written, then sent
                // as a long.
                long sessionStartTime = getSessionStartTime();
                parcel2.writeNoException();
                parcel2.writeLong(sessionStartTime);
                return true;
            case 6:
                // Same constant reply as the listener and provider stubs give for their last code.
                parcel2.writeNoException();
                parcel2.writeInt(12451000);
                return true;
            case 7:
                onResumeRequested(com.google.android.gms.internal.cast.l_2.a(parcel, Bundle.CREATOR));
                break;
            case 8:
                onStopRequested(com.google.android.gms.internal.cast.l_2.a(parcel, Bundle.CREATOR));
                break;
            case 9:
                onEndRequested(com.google.android.gms.internal.cast.l_2.a(parcel, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        // Shared reply for the void callbacks.
        parcel2.writeNoException();
        return true;
    }
}
