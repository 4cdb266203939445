/*
 * Returns the AuthViewModel class name as a key, rejecting null through Dagger's checkNotNull.
 */
package app.auth.viewmodel;

import dagger.internal.Preconditions;

public final class AuthViewModelKey {

    public static String getAuthViewModelKey() {
        return Preconditions.checkNotNull(AuthViewModelName.getAuthViewModelName());
    }
}
