package app.splash.names;

import app.di.providers.ProviderPreconditions;

import javax.inject.Provider;

/**
 * Provides the fully-qualified class name of the subscription view model, which the splash screen
 * uses for in-app billing, checked to be non-null.
 */
public final class SubscriptionViewModelNameProvider implements Provider {

    /**
     * Returns the fully-qualified class name of the subscription view model.
     *
     * @return The fully-qualified class name of the subscription view model
     */
    public static String className() {
        // Plain string, so renaming the view model class means updating this too.
        return ProviderPreconditions.checkNonNullProvided("com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel");
    }

    @Override
    public String get() {
        // Same value as the static className().
        return className();
    }
}
