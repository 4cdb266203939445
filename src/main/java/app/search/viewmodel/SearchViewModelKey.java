/*
 * Returns the Search view-model class name after Dagger's provides-method null check.
 */
package app.search.viewmodel;

public final class SearchViewModelKey {
    public static String key() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelClassName.className());
    }
}
