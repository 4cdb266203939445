/*
 * Connects to a remote credentials service through the c_2 base class, which receives 68, the
 * settings and both callbacks. The overrides supply an options bundle, the service's interface
 * descriptor and start action, a constant from l(), and the IBinder-to-interface conversion in
 * s().
 */
package credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsClient extends com.google.android.gms.common.internal.c_2 {

    private final l7.a_2.a_3 options;

    public CredentialsClient(Context context, Looper looper, c8.b_2 settings, l7.a_2.a_3 options,
            com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        super(context, looper, 68, settings, connectionCallbacks, connectionFailedListener);
        l7.a_2.a_3 newOptions;
        // Null options fall back to l7.a_2.a_3.s, so the builder below is always seeded.
        if(options == null) {
            newOptions = l7.a_2.a_3.s;
        }
        else {
            newOptions = options;
        }

        // Rebuilds the options with q8.c_2.a() passed to builder.a; A() reads only this stored
        // result.
        l7.a_2.a_3.a_4 builder = new l7.a_2.a_3.a_4(newOptions);
        builder.a(q8.c_2.a());
        this.options = new l7.a_2.a_3(builder);
    }

    @Override
    protected final Bundle A() {
        return this.options.a();
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final String G() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int l() {
        return 12800000;
    }

    @Override
    protected final IInterface s(IBinder binder) {
        CredentialsService service;
        if(binder == null) {
            service = null;
        }
        else {
            // Uses the same descriptor as F(). An object living in this process is used directly;
            // otherwise the binder is wrapped in a CredentialsService proxy. A null binder yields
            // null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            if((localInterface instanceof CredentialsService)) {
                service = ((CredentialsService)localInterface);
            }
            else {
                service = new CredentialsService(binder);
            }
        }

        return service;
    }
}
