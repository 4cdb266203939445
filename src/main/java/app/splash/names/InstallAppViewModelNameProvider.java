package app.splash.names;

import app.di.providers.ProviderPreconditions;

import javax.inject.Provider;

/**
 * Provides the fully-qualified class name of the install app view model,
 * taken from {@link InstallAppViewModelClassName} and checked to be non-null.
 */
public final class InstallAppViewModelNameProvider implements Provider {

    /**
     * Returns the fully-qualified class name of the install app view model.
     * The returned string is validated to ensure it is not null.
     *
     * @return The fully-qualified class name of the install app view model
     */
    public static String className() {
        // The name comes from a string literal and is never null, so this check cannot throw here.
        return ProviderPreconditions.checkNonNullProvided(InstallAppViewModelClassName.className());
    }

    @Override
    public String get() {
        // Same value as the static className().
        return className();
    }
}
