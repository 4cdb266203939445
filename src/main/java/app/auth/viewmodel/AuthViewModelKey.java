package app.auth.viewmodel;

import checks.Preconditions;
import provider.Factory;

public final class AuthViewModelKey implements Factory {

    /**
     * Returns the view model name, failing fast if it were null.
     */
    public static String getAuthViewModelKey() {
        return Preconditions.checkNotNull(AuthViewModelName.getAuthViewModelName());
    }
}
