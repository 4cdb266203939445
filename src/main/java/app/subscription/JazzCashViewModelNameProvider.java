package app.subscription;

import app.di.providers.ProviderPreconditions;

import javax.inject.Provider;

/**
 * Provides the fully-qualified class name of the JazzCashViewModel of the subscription screens, checked to be
 * non-null.
 */
public final class JazzCashViewModelNameProvider implements Provider {

    /**
     * Returns the fully-qualified class name of the view model.
     *
     * @return The fully-qualified class name of the view model
     */
    public static String className() {
        // Plain string, so renaming the view model class means updating this too.
        return ProviderPreconditions.checkNonNullProvided("com.dornenix.presentation_subscription.viewmodel.JazzCashViewModel");
    }

    @Override
    public String get() {
        // Same value as the static className().
        return className();
    }
}
