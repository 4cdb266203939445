package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/** Binder interface of a Cast session. */
public interface CastSession extends IInterface {
    /**
     * Passes changed session extras to the session.
     */
    void notifyExtrasChanged(Bundle extras) throws RemoteException;

    /**
     * The cause is passed through as an integer unchanged.
     */
    void onConnectionSuspended(int cause) throws RemoteException;

    /**
     * The result describes why the connection failed.
     */
    void onConnectionFailed(ConnectionResult result) throws RemoteException;

    /** Callback to notify that the Cast application has connected. */
    void onApplicationConnected(ApplicationMetadata castApplicationMetadata, String applicationStatus,
                                String sessionId, boolean wasLaunched) throws RemoteException;

    /** Callback to notify that the Cast application has disconnected. */
    void onApplicationDisconnected(int statusCode) throws RemoteException;

    /**
     * Reports a mute flag and an integer device value.
     */
    void notifyStatusChanged(boolean mute, int device) throws RemoteException;
}
