/*
 * Returns the Browse view-model class name after Dagger's provides-method null check.
 */
package app.search.viewmodel;

public final class BrowseViewModelKey {
    public static String key() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BrowseViewModelClassName.className());
    }
}
