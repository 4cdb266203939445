/*
 * Supplies the view model class name that HomeContentViewModelKey returns as its key.
 */
package home2;

public final class HomeContentViewModelName {
    public static String getClassName() {
        return "com.dornenix.presentaion_home.viewmodels.HomeContentViewModel";
    }
}
