/*
 * Supplies the fully qualified class name of UserSubscriptionStatusViewModel as a constant string.
 */
package app.viewmodelkeys;

public final class UserSubscriptionStatusViewModelName  {

    public static String getClassName() {
        return UserSubscriptionStatusViewModelName.name;
    }

    private static final String name = "com.dornenix.presentation_dashboard.viewmodel.UserSubscriptionStatusViewModel";
}
