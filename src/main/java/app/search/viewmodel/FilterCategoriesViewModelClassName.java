/*
 * Supplies the fully qualified FilterCategoriesViewModel class name as a string.
 */
package app.search.viewmodel;

public final class FilterCategoriesViewModelClassName {
    public static String className() {
        return "com.dornenix.presentation_search.viewmodel.FilterCategoriesViewModel";
    }
}
