/*
 * Base for Binder service objects. Attaching itself under a descriptor lets same-process callers
 * get this object from queryLocalInterface, and onTransact screens each incoming call before
 * passing it to handleTransact.
 */
package credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransact(int transactCode, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final boolean onTransact(int transactCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the system handler first.
        if (transactCode > 16777215) {
            // Codes the system handler does not claim still fall through to handleTransact.
            if (super.onTransact(transactCode, data, reply, flags)) {
                return true;
            }
        } else {
            // Ordinary codes must begin with the proxy's interface token; enforceInterface throws
            // SecurityException on a mismatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransact(transactCode, data, reply, flags);
    }
}
