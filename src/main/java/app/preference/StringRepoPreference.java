/*
 * Returns the email string held by an EmailStore; getStoredString delegates to getEmail, pairing
 * with StreamQualityWriter's setEmail.
 */
package app.preference;

import app.session.EmailStore;

import kotlin.jvm.internal.Intrinsics;

public final class StringRepoPreference {

    private final EmailStore repo;

    public StringRepoPreference(EmailStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final String getStoredString() {
        return repo.getEmail();
    }

}
