package app.search.viewmodel;

/**
 * Map key derived from the search view model class name.
 */
public final class SearchViewModelKey implements km.a_2 {
    public static String key() {
        return gm.b_2.c(SearchViewModelClassName.className());
    }
}
