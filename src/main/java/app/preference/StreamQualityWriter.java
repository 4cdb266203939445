/*
 * Writes a string to an EmailStore: setStreamQuality rejects null, then calls setEmail, the value
 * StringRepoPreference reads back through getEmail.
 */
package app.preference;

import app.session.EmailStore;

import kotlin.jvm.internal.Intrinsics;

public final class StreamQualityWriter {

    private final EmailStore repo;


    public StreamQualityWriter(EmailStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final void setStreamQuality(String quality) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        repo.setEmail(quality);

    }
}
