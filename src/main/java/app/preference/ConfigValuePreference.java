/*
 * Returns the session id held by a SessionStore; getConfigValue only delegates to getSessionId, so
 * it returns whatever that call returns.
 */
package app.preference;

import app.session.SessionStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigValuePreference {

    private final SessionStore configurationRepo;

    public ConfigValuePreference(SessionStore configurationRepo) {
        Intrinsics.checkNotNullParameter(configurationRepo, "configurationRepo");
        this.configurationRepo = configurationRepo;
    }

    public final String getConfigValue() {
        return configurationRepo.getSessionId();
    }
}
