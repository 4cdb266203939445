/*
 * Supplies the fully qualified TrendingContentViewModel class name as a string.
 */
package app.search.viewmodel;

public final class TrendingContentViewModelClassName {
    public static String className() {
        return "com.dornenix.presentation_search.viewmodel.TrendingContentViewModel";
    }
}
