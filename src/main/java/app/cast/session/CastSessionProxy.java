/*
 * Client side of the Cast session binder interface, used when the binder given to
 * CastSessionStub.asInterface is not a local CastSession. Each method takes the Parcel from H(),
 * writes its arguments in a fixed order and hands the parcel to Q with a transaction code: 1
 * extras, 2 suspension, 3 failure, 4 connection, 5 disconnection, 6 status. A Parcel is read back
 * in write order, so these codes and the argument order must match the receiving side exactly.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * Binder proxy for the CastSession IPC interface.
 *
 * <p>Used when the CastSession binder is not in the same process.</p>
 */
public final class CastSessionProxy extends com.google.android.gms.internal.cast.a_2 implements CastSession {
    CastSessionProxy(IBinder iBinder) {
        // The descriptor string must equal the one CastSessionStub.asInterface looks up.
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void notifyExtrasChanged(Bundle bundle) throws RemoteException {
        Parcel H = H();
        com.google.android.gms.internal.cast.l_2.c(H, bundle);
        Q(1, H);
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void onApplicationConnected(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException {
        // The order is metadata, status string, session id, then the launch flag; swapping the two
        // writeString calls, for example, would deliver the session id as the status.
        Parcel H = H();
        com.google.android.gms.internal.cast.l_2.c(H, applicationMetadata);
        H.writeString(str);
        H.writeString(str2);
        com.google.android.gms.internal.cast.l_2.b(H, z);
        Q(4, H);
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel H = H();
        com.google.android.gms.internal.cast.l_2.c(H, connectionResult);
        Q(3, H);
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void onApplicationDisconnected(int i) throws RemoteException {
        Parcel H = H();
        H.writeInt(i);
        Q(5, H);
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void notifyStatusChanged(boolean z, int i) throws RemoteException {
        Parcel H = H();
        com.google.android.gms.internal.cast.l_2.b(H, z);
        H.writeInt(i);
        Q(6, H);
    }

    @Override // com.google.android.gms.cast.framework.ICastSession
    public final void onConnectionSuspended(int i) throws RemoteException {
        Parcel H = H();
        H.writeInt(i);
        Q(2, H);
    }
}
