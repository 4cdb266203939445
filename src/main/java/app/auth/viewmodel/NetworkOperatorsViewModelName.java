/*
 * Supplies the fully qualified NetworkOperatorsViewModel class name as a constant string.
 */
package app.auth.viewmodel;

public final class NetworkOperatorsViewModelName {
    public static String getNetworkOperatorsViewModelName() {
        return "com.dornenix.presentation_auth.viewmodels.NetworkOperatorsViewModel";
    }
}
