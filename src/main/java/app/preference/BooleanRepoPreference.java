/*
 * Exposes one boolean read from an app.session ToggleSource; isRepoEnabled forwards to readOnce
 * and returns its result unchanged.
 */
package app.preference;

import app.session.ToggleSource;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanRepoPreference {

    private final ToggleSource repo;

    public BooleanRepoPreference(ToggleSource repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;

    }

    public final boolean isRepoEnabled() {
        return repo.readOnce();
    }

}
