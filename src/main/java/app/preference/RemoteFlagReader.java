/*
 * Exposes a boolean Flow from session.contracts.ToggleSource; observeFlag passes the default value
 * straight to observeToggle and returns that Flow unchanged.
 */
package app.preference;

import session.contracts.ToggleSource;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFlagReader {

    private final ToggleSource repo;

    public RemoteFlagReader(ToggleSource repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;

    }

    public final Flow<Boolean> observeFlag(boolean defaultValue) {
        return repo.observeToggle(defaultValue);
    }

}
