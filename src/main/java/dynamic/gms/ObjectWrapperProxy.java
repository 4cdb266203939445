/*
 * Client-side proxy that wraps a binder under the same descriptor the stub uses.
 */
package dynamic.gms;

import android.os.IBinder;

public final class ObjectWrapperProxy extends ipc.BaseProxy implements IObjectWrapper {
   ObjectWrapperProxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
   }
}
