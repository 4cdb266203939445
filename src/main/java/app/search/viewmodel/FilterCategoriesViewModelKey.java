package app.search.viewmodel;

/**
 * Map key derived from the filter categories view model class name.
 */
public final class FilterCategoriesViewModelKey implements km.a_2 {
    public static String key() {
        return gm.b_2.c(FilterCategoriesViewModelClassName.className());
    }
}
