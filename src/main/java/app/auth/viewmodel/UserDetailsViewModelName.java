/*
 * Supplies the fully qualified UserDetailsViewModel class name as a constant string.
 */
package app.auth.viewmodel;

public final class UserDetailsViewModelName {
    public static String getUserDetailsViewModelName() {
        return "com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel";
    }
}
