/*
 * Writes a string to a TokenStore: setQuality rejects null, then stores it with setToken, the
 * value DeviceIdentityPreference reads back through getToken.
 */
package app.preference;

import app.session.TokenStore;

import kotlin.jvm.internal.Intrinsics;

public final class QualityWriter {

    private final TokenStore repo;

    public QualityWriter(TokenStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final void setQuality(String quality) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        repo.setToken(quality);

    }
}
