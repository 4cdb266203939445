/*
 * Carries one navigation argument, the isReselection flag, to the destination fragment. The flag
 * is read from a Bundle, or written to one, under the key "isReselection", and it defaults to
 * false whenever it is not supplied. Both the static fromBundle and Companion.fromBundle lead to
 * the same parsing.
 */
package app.evreto.di;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EvreToFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final boolean isReselection;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EvreToFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(EvreToFragmentArgs.class.getClassLoader());
            // If the key is missing the flag is false, which matches the no-argument constructor,
            // so an empty bundle and a default instance compare equal.
            return new EvreToFragmentArgs(bundle.containsKey("isReselection") ? bundle.getBoolean("isReselection") : false);
        }
    }

    public EvreToFragmentArgs() {
        this(false, 1, null);
    }

    public EvreToFragmentArgs(boolean isReselection) {
        this.isReselection = isReselection;
    }

    /**
     * Bit 1 of mask marks the argument as omitted, so false replaces the value passed. The
     * no-argument constructor passes mask 1 and gets false.
     */
    public /* synthetic */ EvreToFragmentArgs(boolean isReselection, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isReselection);
    }

    public static final EvreToFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final boolean getIsReselection() {
        return this.isReselection;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key that fromBundle reads, so toBundle followed by fromBundle gives back an
        // equal instance.
        bundle.putBoolean("isReselection", this.isReselection);
        return bundle;
    }

    public String toString() {
        return "EvreToFragmentArgs(isReselection=" + this.isReselection + ")";
    }

    public int hashCode() {
        boolean isReselection = this.isReselection;
        // Gives 1 for true and 0 for false, so it agrees with equals, which compares only this
        // field.
        return isReselection ? 1 : isReselection ? 1 : 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EvreToFragmentArgs) && this.isReselection == ((EvreToFragmentArgs) other).isReselection;
    }
}
