/*
 * Immutable navigation arguments for the sign-up mobile screen, holding isLinking and
 * shouldHideToolbar with false as the default for each. toBundle writes both flags under fixed
 * keys, and fromBundle reads them back through the shared Factory, so a round trip yields an equal
 * instance. Equality and hashing depend only on the two flags.
 */
package app.auth.ui;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignUpMobileFragmentArgs implements NavArgs {
   private final boolean isLinking;
   private final boolean shouldHideToolbar;
   public static final SignUpMobileFragmentArgs.Factory factory = new SignUpMobileFragmentArgs.Factory((DefaultConstructorMarker)null);

   public SignUpMobileFragmentArgs(boolean isLinking, boolean shouldHideToolbar) {
      this.isLinking = isLinking;
      this.shouldHideToolbar = shouldHideToolbar;
   }

   // Default-argument constructor: bit 0 of mask resets isLinking, bit 1 resets shouldHideToolbar to false.
   public SignUpMobileFragmentArgs(boolean isLinking, boolean shouldHideToolbar, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : isLinking, (mask & 2) != 0 ? false : shouldHideToolbar);
   }

   public SignUpMobileFragmentArgs() {
      // Passing mask 3 (binary 11) replaces both arguments with false.
      this(false, false, 3, (DefaultConstructorMarker)null);
   }

   public static final SignUpMobileFragmentArgs fromBundle(Bundle bundle) {
      return factory.createFromBundle(bundle);
   }

   public final boolean getShouldHideToolbar() {
      return this.shouldHideToolbar;
   }

   public final boolean getIsLinking() {
      return this.isLinking;
   }

   public final Bundle toBundle() {
      Bundle result = new Bundle();
      // Both keys are always written, so a bundle made here never takes the missing-key fallback
      // in createFromBundle.
      result.putBoolean("isLinking", this.isLinking);
      result.putBoolean("shouldHideToolbar", this.shouldHideToolbar);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignUpMobileFragmentArgs)) {
         return false;
      } else {
         SignUpMobileFragmentArgs args = (SignUpMobileFragmentArgs)other;
         // Compares isLinking first and returns early on a mismatch, then decides on
         // shouldHideToolbar alone.
         if (this.isLinking != args.isLinking) {
            return false;
         } else {
            return this.shouldHideToolbar == args.shouldHideToolbar;
         }
      }
   }

   @Override
   public int hashCode() {
      int linking = this.isLinking ? 1 : 0;
      // Multiplying the first flag by 31 keeps (true, false) at 31, apart from (false, true) at 1.
      int result = linking * 31;
      int hideToolbar = this.shouldHideToolbar ? 1 : 0;
      return result + hideToolbar;
   }

   @Override
   public String toString() {
      return "SignUpMobileFragmentArgs(isLinking=" + this.isLinking + ", shouldHideToolbar=" + this.shouldHideToolbar + ")";
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final SignUpMobileFragmentArgs createFromBundle(Bundle bundle) {
         // Throws NullPointerException for a null bundle, before any key is checked.
         bundle.setClassLoader(SignUpMobileFragmentArgs.class.getClassLoader());
         boolean isLinking;
         // An absent key falls back to false; for example, a bundle holding only
         // shouldHideToolbar=true gives (false, true).
         if (bundle.containsKey("isLinking")) {
            isLinking = bundle.getBoolean("isLinking");
         } else {
            isLinking = false;
         }

         boolean shouldHideToolbar;
         if (bundle.containsKey("shouldHideToolbar")) {
            shouldHideToolbar = bundle.getBoolean("shouldHideToolbar");
         } else {
            shouldHideToolbar = false;
         }

         return new SignUpMobileFragmentArgs(isLinking, shouldHideToolbar);
      }
   }
}
