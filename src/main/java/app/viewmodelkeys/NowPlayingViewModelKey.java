/*
 * Reads the stored NowPlayingViewModel class name and returns it after the
 * ProviderPreconditions.checkNonNullProvided check.
 */
package app.viewmodelkeys;

import app.di.providers.ProviderPreconditions;

public final class NowPlayingViewModelKey {

    public static String getDecodedClassName() {
        final String className = NowPlayingViewModelName.getClassName();
        return ProviderPreconditions.checkNonNullProvided(className);
    }
}
