/*
 * Supplies the fully qualified HeaderEnrichmentViewModel class name as a constant string.
 */
package app.auth.viewmodel;

public final class HeaderEnrichmentViewModelName {
    public static String getHeaderEnrichmentViewModelName() {
        return "com.dornenix.presentation_auth.viewmodels.HeaderEnrichmentViewModel";
    }
}
