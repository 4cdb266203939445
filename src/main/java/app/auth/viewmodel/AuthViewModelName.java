/*
 * Supplies the fully qualified AuthViewModel class name as a constant string.
 */
package app.auth.viewmodel;

public final class AuthViewModelName {
    public static String getAuthViewModelName() {
        return "com.dornenix.presentation_auth.viewmodels.AuthViewModel";
    }
}
