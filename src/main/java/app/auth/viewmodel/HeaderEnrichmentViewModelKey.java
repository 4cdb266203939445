/*
 * Returns the HeaderEnrichmentViewModel class name as a key, rejecting null through Dagger's
 * checkNotNull.
 */
package app.auth.viewmodel;

import dagger.internal.Preconditions;

public final class HeaderEnrichmentViewModelKey {

    public static String getHeaderEnrichmentViewModelKey() {
        return Preconditions.checkNotNull(HeaderEnrichmentViewModelName.getHeaderEnrichmentViewModelName());
    }
}
