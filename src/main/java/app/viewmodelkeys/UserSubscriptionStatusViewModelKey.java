/*
 * Reads the stored UserSubscriptionStatusViewModel class name and returns it after the
 * ProviderPreconditions.checkNonNullProvided check.
 */
package app.viewmodelkeys;

import app.di.providers.ProviderPreconditions;

public final class UserSubscriptionStatusViewModelKey {

    public static String getDecodedClassName() {
        final String className = UserSubscriptionStatusViewModelName.getClassName();
        return ProviderPreconditions.checkNonNullProvided(className);
    }
}
