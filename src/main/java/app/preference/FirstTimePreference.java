/*
 * Reads a boolean from a FlagStore: isFirstTime returns isEnabled unchanged, the getter paired
 * with the setter FirstTimeWriter calls.
 */
package app.preference;

import app.session.FlagStore;

import kotlin.jvm.internal.Intrinsics;

public final class FirstTimePreference {

    private final FlagStore firstTimeRepo;

    public FirstTimePreference(FlagStore firstTimeRepo) {
        Intrinsics.checkNotNullParameter(firstTimeRepo, "firstTimeRepo");
        this.firstTimeRepo = firstTimeRepo;
    }

    public final boolean isFirstTime() {
        return firstTimeRepo.isEnabled();
    }
}
