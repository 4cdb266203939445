/*
 * Returns the locale held by a SessionStore; getConfiguration delegates to getLocale and shares
 * its store type with ConfigValuePreference and ConfigurationValuePreference.
 */
package app.preference;

import app.session.SessionStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationPreference {

    private final SessionStore configurationRepo;

    public ConfigurationPreference(SessionStore configurationRepo) {
        Intrinsics.checkNotNullParameter(configurationRepo, "configurationRepo");
        this.configurationRepo = configurationRepo;
    }

    public final String getConfiguration() {
        return configurationRepo.getLocale();
    }
}
