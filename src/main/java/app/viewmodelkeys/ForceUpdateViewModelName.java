/*
 * Supplies the fully qualified class name of ForceUpdateViewModel as a constant string.
 */
package app.viewmodelkeys;

public final class ForceUpdateViewModelName  {

    public static String getClassName() {
        return ForceUpdateViewModelName.name;
    }

    private static final String name = "com.dornenix.presentation_dashboard.viewmodel.ForceUpdateViewModel";
}
