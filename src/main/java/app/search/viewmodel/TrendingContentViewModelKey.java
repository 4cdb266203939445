/*
 * Returns the TrendingContent view-model class name after Dagger's provides-method null check.
 */
package app.search.viewmodel;

public final class TrendingContentViewModelKey {
    public static String key() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TrendingContentViewModelClassName.className());
    }
}
