/*
 * Supplies the fully qualified class name of UpdateLoginViewModel as a constant string.
 */
package app.viewmodelkeys;

public final class UpdateLoginViewModelName  {

    public static String getClassName() {
        return UpdateLoginViewModelName.name;
    }

    private static final String name = "com.dornenix.presentation_dashboard.viewmodel.UpdateLoginViewModel";
}
