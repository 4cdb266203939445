package app.splash.names;

import app.di.providers.ProviderPreconditions;

import javax.inject.Provider;

/**
 * Provides the fully-qualified class name of the configuration view model,
 * taken from {@link ConfigurationViewModelClassName} and checked to be non-null.
 */
public final class ConfigurationViewModelNameProvider implements Provider {

    /**
     * Returns the fully-qualified class name of the configuration view model.
     * The returned string is validated to ensure it is not null.
     *
     * @return The fully-qualified class name of the configuration view model
     */
    public static String className() {
        // The name comes from a string literal and is never null, so this check cannot throw here.
        return ProviderPreconditions.checkNonNullProvided(ConfigurationViewModelClassName.className());
    }

    @Override
    public String get() {
        // Same value as the static className().
        return className();
    }
}
