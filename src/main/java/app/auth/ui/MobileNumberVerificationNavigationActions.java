/*
 * Builds navigation directions from the sign-up screen to mobile number verification. Callers go
 * through the static factory, which returns the private action type as plain NavDirections. That
 * action carries a fixed destination id and packs both flags into a new Bundle under the same keys
 * that MobileNumberVerificationFragmentArgs reads back.
 */
package app.auth.ui;

import android.os.Bundle;
import res.IdRes;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MobileNumberVerificationNavigationActions {
   public static final MobileNumberVerificationNavigationActions.ActionFactory factory = new MobileNumberVerificationNavigationActions.ActionFactory((DefaultConstructorMarker)null);

   private static final class ActionSignUpToMobileNumberVerification implements NavDirections {
      private final boolean isLinking;
      private final boolean shouldHideToolbar;
      /**
       * Every instance gets the same id, which is why equals and hashCode leave it out.
       */
      private final int actionId;

      public ActionSignUpToMobileNumberVerification(boolean isLinking, boolean shouldHideToolbar) {
         this.isLinking = isLinking;
         this.shouldHideToolbar = shouldHideToolbar;
         this.actionId = IdRes.actionSignUpToMobileNumberVerification;
      }

      // Default-argument constructor: bit 0 of mask resets isLinking, bit 1 resets shouldHideToolbar to false.
      public ActionSignUpToMobileNumberVerification(boolean isLinking, boolean shouldHideToolbar, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? false : isLinking, (mask & 2) != 0 ? false : shouldHideToolbar);
      }

      public ActionSignUpToMobileNumberVerification() {
         // Mask 3 discards both passed values, so the action carries isLinking false and
         // shouldHideToolbar false.
         this(false, false, 3, (DefaultConstructorMarker)null);
      }

      @Override
      public Bundle getArguments() {
         // A new Bundle is built on each call, so callers may change it without affecting the
         // action; both keys are always written, even when a flag is false.
         Bundle result = new Bundle();
         result.putBoolean("isLinking", this.isLinking);
         result.putBoolean("shouldHideToolbar", this.shouldHideToolbar);
         return result;
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MobileNumberVerificationNavigationActions.ActionSignUpToMobileNumberVerification)) {
            return false;
         } else {
            MobileNumberVerificationNavigationActions.ActionSignUpToMobileNumberVerification action = (MobileNumberVerificationNavigationActions.ActionSignUpToMobileNumberVerification)other;
            // Two separate actions built with the same flags, such as (true, false) and (true,
            // false), compare equal.
            if (this.isLinking != action.isLinking) {
               return false;
            } else {
               return this.shouldHideToolbar == action.shouldHideToolbar;
            }
         }
      }

      @Override
      public int hashCode() {
         int linking = this.isLinking ? 1 : 0;
         int result = linking * 31;
         int hideToolbar = this.shouldHideToolbar ? 1 : 0;
         // Uses the same scheme as the args classes: (true, true) gives 31+1 = 32.
         return result + hideToolbar;
      }

      @Override
      public String toString() {
         return "ActionSignUpMobileFragmentToMobileNumberVerificationFragment(isLinking=" + this.isLinking + ", shouldHideToolbar=" + this.shouldHideToolbar + ")";
      }
   }

   public static final class ActionFactory {
      private ActionFactory() {
      }

      public ActionFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns the interface type, so the concrete action class can stay private to this class.
       */
      public final NavDirections actionSignUpToMobileNumberVerification(boolean isLinking, boolean shouldHideToolbar) {
         return new MobileNumberVerificationNavigationActions.ActionSignUpToMobileNumberVerification(isLinking, shouldHideToolbar);
      }
   }
}
