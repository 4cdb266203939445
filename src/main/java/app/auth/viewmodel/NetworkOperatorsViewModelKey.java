/*
 * Returns the NetworkOperatorsViewModel class name as a key, rejecting null through Dagger's
 * checkNotNull.
 */
package app.auth.viewmodel;

import dagger.internal.Preconditions;

public final class NetworkOperatorsViewModelKey {

    public static String getNetworkOperatorsViewModelKey() {
        return Preconditions.checkNotNull(NetworkOperatorsViewModelName.getNetworkOperatorsViewModelName());
    }
}
