/*
 * Looks up a set of bound boolean flags through a Hilt entry point on the application and reduces
 * it to one answer on whether the fragment context fix is disabled.
 */
package app.fragment.contextfix;

import android.content.Context;

import java.util.Set;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.EntryPointAccessors;

public final class DisableFragmentGetContextFixChecker {

    public interface DisableFragmentGetContextFixFlags {
        Set<Boolean> flagValues();
    }

    public static boolean isFragmentContextFixDisabled(Context context) {
        Set<Boolean> flagValues = EntryPointAccessors.fromApplication(context, DisableFragmentGetContextFixFlags.class).flagValues();
        // Two or more bindings make this throw before any value is read.
        Preconditions.checkState(flagValues.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // No binding means the fix stays disabled by default.
        if (flagValues.isEmpty()) {
            return true;
        }
        // With exactly one binding, its value is the answer, so a bound false enables the fix.
        return flagValues.iterator().next().booleanValue();
    }
}
