/*
 * Receiving side of the session manager listener binder: H maps each transaction code to one
 * listener callback, reading the session wrapper binder first and then any extra argument, in that
 * order. Codes 2 to 10 are void events that fall through to a shared no-exception reply, codes 1
 * and 11 write their own reply and return early, and any other code returns false and writes
 * nothing.
 */
package app.cast.session;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Base class for session manager listener implementations backed by Binder IPC.
 *
 * <p>Reads each transaction code and dispatches the event to the matching interface method that
 * subclasses implement.</p>
 */
public abstract class SessionManagerListenerStub extends com.google.android.gms.internal.cast.k_2 implements SessionManagerListener {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override
    protected final boolean H(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                // Code 1 returns a value, so the no-exception marker must precede the wrapper in
                // the reply.
                IObjectWrapper wrapper = getWrapper();
                parcel2.writeNoException();
                com.google.android.gms.internal.cast.l_2.e(parcel2, wrapper);
                return true;
            case 2:
                onSessionStarting(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 3:
                onSessionStarted(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
                break;
            case 4:
                onSessionStartFailed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                break;
            case 5:
                onSessionEnding(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 6:
                onSessionEnded(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                break;
            case 7:
                onSessionResuming(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
                break;
            case 8:
                // The boolean is read through l_2.f, the same helper SessionProxyStub uses for the
                // mute flag, rather than with readInt like the other events' int arguments.
                onSessionResumed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), com.google.android.gms.internal.cast.l_2.f(parcel));
                break;
            case 9:
                onSessionResumeFailed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                break;
            case 10:
                onSessionSuspended(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                break;
            case 11:
                // Reports the client library version.
                parcel2.writeNoException();
                parcel2.writeInt(12451000);
                return true;
            default:
                return false;
        }
        // Reached only from the void event cases, which reply with just the no-exception marker.
        parcel2.writeNoException();
        return true;
    }
}
