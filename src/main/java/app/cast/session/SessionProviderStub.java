/*
 * Receiving side of the session provider binder: H answers code 1 by creating a session from the
 * string read from the request, 2 with the recoverability flag, 3 with the category and 4 with a
 * fixed int, and returns false for any other code. Each handled code computes its value first,
 * then writes the no-exception marker before it, and ends at the shared return true.
 */
package app.cast.session;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Base class for session provider implementations backed by Binder IPC.
 *
 * <p>Dispatches session creation, the recoverability query and the category query to the
 * interface methods that subclasses implement.</p>
 */
public abstract class SessionProviderStub extends com.google.android.gms.internal.cast.k_2 implements SessionProvider {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override
    protected final boolean H(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return false;
                    }
                    parcel2.writeNoException();
                    // The same constant that SessionManagerListenerStub answers for code 11.
                    parcel2.writeInt(12451000);
                } else {
                    String category = getCategory();
                    parcel2.writeNoException();
                    parcel2.writeString(category);
                }
            } else {
                boolean isSessionRecoverable = isSessionRecoverable();
                parcel2.writeNoException();
                com.google.android.gms.internal.cast.l_2.b(parcel2, isSessionRecoverable);
            }
        } else {
            IObjectWrapper createSession = createSession(parcel.readString());
            parcel2.writeNoException();
            com.google.android.gms.internal.cast.l_2.e(parcel2, createSession);
        }
        return true;
    }
}
