/*
 * Returns the FilterCategories view-model class name after Dagger's provides-method null check.
 */
package app.search.viewmodel;

public final class FilterCategoriesViewModelKey {
    public static String key() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FilterCategoriesViewModelClassName.className());
    }
}
