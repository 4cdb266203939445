/*
 * Binder interface whose stub, through asInterface, returns the in-process object when one exists
 * and otherwise a proxy over the binder.
 */
package dynamic.gms;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

   abstract class Stub extends ipc.BaseStub implements IObjectWrapper {
      public Stub() {
         super("com.google.android.gms.dynamic.IObjectWrapper");
      }

      public static IObjectWrapper asInterface(IBinder binder) {
         // A null binder gives null, not a proxy.
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof IObjectWrapper?(IObjectWrapper)localInterface:new ObjectWrapperProxy(binder);
         }
      }
   }
}
