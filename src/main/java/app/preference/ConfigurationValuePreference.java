/*
 * Returns the access token held by a SessionStore; getConfigurationValue delegates to
 * getAccessToken and caches nothing, so each call reads the store again.
 */
package app.preference;

import app.session.SessionStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationValuePreference {

    private final SessionStore configurationRepo;

    public ConfigurationValuePreference(SessionStore configurationRepo) {
        Intrinsics.checkNotNullParameter(configurationRepo, "configurationRepo");
        this.configurationRepo = configurationRepo;
    }

    public final String getConfigurationValue() {
        return configurationRepo.getAccessToken();
    }
}
