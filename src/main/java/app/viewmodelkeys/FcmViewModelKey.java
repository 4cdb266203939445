/*
 * Reads the stored FcmViewModel class name and returns it after the
 * ProviderPreconditions.checkNonNullProvided check.
 */
package app.viewmodelkeys;

import app.di.providers.ProviderPreconditions;

public final class FcmViewModelKey {

    public static String getDecodedClassName() {
        final String className = FcmViewModelName.getClassName();
        return ProviderPreconditions.checkNonNullProvided(className);
    }
}
