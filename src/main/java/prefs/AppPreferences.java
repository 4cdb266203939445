/*
 * Exposes, through one static Companion instance, a lookup of the app's private SharedPreferences
 * file for a given Context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppPreferences {

   public static final AppPreferences.Companion Companion = new AppPreferences.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker)  {
         this();
      }

      public final SharedPreferences getSharedPreferences(Context application) {
         Intrinsics.checkNotNullParameter(application, "application");
         // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; within one process
         // the same name always returns the same instance.
         SharedPreferences sharedPreferences = application.getSharedPreferences("garnezo", 0);
         Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre\u2026o\", Context.MODE_PRIVATE)");
         return sharedPreferences;
      }
   }
}
