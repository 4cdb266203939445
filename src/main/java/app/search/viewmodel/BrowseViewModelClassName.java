/*
 * Supplies the fully qualified BrowseViewModel class name as a string.
 */
package app.search.viewmodel;

public final class BrowseViewModelClassName {
    public static String className() {
        return "com.dornenix.presentation_search.viewmodel.BrowseViewModel";
    }
}
