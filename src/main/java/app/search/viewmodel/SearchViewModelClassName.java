/*
 * Supplies the fully qualified SearchViewModel class name as a string.
 */
package app.search.viewmodel;

public final class SearchViewModelClassName {
    public static String className() {
        return "com.dornenix.presentation_search.viewmodel.SearchViewModel";
    }
}
