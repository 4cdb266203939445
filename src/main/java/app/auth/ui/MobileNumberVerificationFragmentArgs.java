/*
 * Immutable navigation arguments for the mobile number verification screen: two flags, isLinking
 * and shouldHideToolbar, both defaulting to false. fromBundle delegates to the shared Factory,
 * which reads each flag by key and falls back to false when the key is absent. equals and hashCode
 * compare only the two flags, so two instances with the same values are interchangeable.
 */
package app.auth.ui;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MobileNumberVerificationFragmentArgs implements NavArgs {
    private final boolean isLinking;
    private final boolean shouldHideToolbar;
    public static final MobileNumberVerificationFragmentArgs.Factory factory = new MobileNumberVerificationFragmentArgs.Factory((DefaultConstructorMarker)null);

    public MobileNumberVerificationFragmentArgs(boolean isLinking, boolean shouldHideToolbar) {
        this.isLinking = isLinking;
        this.shouldHideToolbar = shouldHideToolbar;
    }

    // Default-argument constructor: bit 0 of mask resets isLinking, bit 1 resets shouldHideToolbar to false.
    public MobileNumberVerificationFragmentArgs(boolean isLinking, boolean shouldHideToolbar, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isLinking, (mask & 2) != 0 ? false : shouldHideToolbar);
    }

    /**
     * Mask 3 sets bits 0 and 1, so both passed values are ignored and the result is (false,
     * false).
     */
    public MobileNumberVerificationFragmentArgs() {
        this(false, false, 3, (DefaultConstructorMarker)null);
    }

    public static final MobileNumberVerificationFragmentArgs fromBundle(Bundle bundle) {
        return factory.createFromBundle(bundle);
    }

    public final boolean getShouldHideToolbar() {
        return this.shouldHideToolbar;
    }

    public final boolean getIsLinking() {
        return this.isLinking;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MobileNumberVerificationFragmentArgs)) {
            return false;
        } else {
            MobileNumberVerificationFragmentArgs args = (MobileNumberVerificationFragmentArgs)other;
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
        // For example, isLinking true and shouldHideToolbar false give 1*31+0 = 31; the four flag
        // combinations map to 0, 1, 31 and 32, so none of them collide.
        int result = linking * 31;
        int hideToolbar = this.shouldHideToolbar ? 1 : 0;
        return result + hideToolbar;
    }

    @Override
    public String toString() {
        return "MobileNumberVerificationFragmentArgs(isLinking=" + this.isLinking + ", shouldHideToolbar=" + this.shouldHideToolbar + ")";
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MobileNumberVerificationFragmentArgs createFromBundle(Bundle bundle) {
            // A null bundle throws NullPointerException here, before any key is read.
            bundle.setClassLoader(MobileNumberVerificationFragmentArgs.class.getClassLoader());
            boolean isLinking;
            // A missing key yields false, matching the no-argument constructor; for example, an
            // empty bundle produces (false, false).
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

            return new MobileNumberVerificationFragmentArgs(isLinking, shouldHideToolbar);
        }
    }
}
