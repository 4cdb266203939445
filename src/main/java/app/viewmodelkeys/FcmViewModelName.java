/*
 * Supplies the fully qualified class name of FcmViewModel as a constant string.
 */
package app.viewmodelkeys;

public final class FcmViewModelName  {

    public static String getClassName() {
        return FcmViewModelName.name;
    }

    private static final String name = "com.dornenix.presentation_dashboard.viewmodel.FcmViewModel";
}
