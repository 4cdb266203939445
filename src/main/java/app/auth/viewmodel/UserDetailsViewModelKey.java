/*
 * Returns the UserDetailsViewModel class name as a key, rejecting null through Dagger's
 * checkNotNull.
 */
package app.auth.viewmodel;

import dagger.internal.Preconditions;

public final class UserDetailsViewModelKey {

    public static String getUserDetailsViewModelKey() {
        return Preconditions.checkNotNull(UserDetailsViewModelName.getUserDetailsViewModelName());
    }
}
