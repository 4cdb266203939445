/*
 * Returns the token held by a TokenStore; getDeviceIdentity delegates to getToken, the getter
 * paired with the setter QualityWriter calls.
 */
package app.preference;

import app.session.TokenStore;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdentityPreference {

    private final TokenStore repo;

    public DeviceIdentityPreference(TokenStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final String getDeviceIdentity() {
        return repo.getToken();
    }
}
