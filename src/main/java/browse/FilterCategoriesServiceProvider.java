/*
 * Hands out the filter-categories API from BrowseApiModule, and Dagger's precondition check
 * rejects it if it is null.
 */
package browse;

import app.search.remote.FilterCategoriesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FilterCategoriesServiceProvider {
    public static FilterCategoriesApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createFilterCategoriesService(retrofit));
    }
}
