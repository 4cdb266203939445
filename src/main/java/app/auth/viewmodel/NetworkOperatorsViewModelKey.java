package app.auth.viewmodel;

import checks.Preconditions;
import provider.Factory;

public final class NetworkOperatorsViewModelKey implements Factory {

    /**
     * Returns the view model name, checked non-null before use as a key.
     */
    public static String getNetworkOperatorsViewModelKey() {
        return Preconditions.checkNotNull(NetworkOperatorsViewModelName.getNetworkOperatorsViewModelName());
    }
}
