package app.auth.viewmodel;

import checks.Preconditions;
import provider.Factory;

public final class UserDetailsViewModelKey implements Factory {

    /**
     * Returns the view model name, checked non-null before being used.
     */
    public static String getUserDetailsViewModelKey() {
        return Preconditions.checkNotNull(UserDetailsViewModelName.getUserDetailsViewModelName());
    }
}
