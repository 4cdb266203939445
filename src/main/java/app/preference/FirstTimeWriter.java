/*
 * Writes a boolean to a FlagStore: setFirstTime forwards its argument to setEnabled, which
 * FirstTimePreference reads back through isEnabled.
 */
package app.preference;

import app.session.FlagStore;

import kotlin.jvm.internal.Intrinsics;

public final class FirstTimeWriter {

    private final FlagStore firstTimeRepo;

    public FirstTimeWriter(FlagStore firstTimeRepo) {
        Intrinsics.checkNotNullParameter(firstTimeRepo, "firstTimeRepo");
        this.firstTimeRepo = firstTimeRepo;
    }

    public final void setFirstTime(boolean enabled) {
        firstTimeRepo.setEnabled(enabled);
    }
}
