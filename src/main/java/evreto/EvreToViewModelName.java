/*
 * Supplies the fully qualified view model class name that EvreToViewModelKey returns.
 */
package evreto;

public final class EvreToViewModelName {
    public static String getClassName() {
        return "com.dornenix.presentation_evreto.viewmodels.EvreToViewModel";
    }
}
