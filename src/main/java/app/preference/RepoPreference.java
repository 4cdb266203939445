/*
 * Returns the masked mobile number from a MobileNumberStore; getRepoValue only delegates to
 * getMaskedMobileNumber, on the store type PinSaver writes through.
 */
package app.preference;

import app.session.MobileNumberStore;

import kotlin.jvm.internal.Intrinsics;

public final class RepoPreference {

    private final MobileNumberStore repo;


    public RepoPreference(MobileNumberStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final String getRepoValue() {
        return repo.getMaskedMobileNumber();
    }
}
