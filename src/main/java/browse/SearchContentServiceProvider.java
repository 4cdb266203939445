/*
 * Hands out the search API from BrowseApiModule and rejects a null result with Dagger's
 * precondition check.
 */
package browse;

import app.search.remote.SearchApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SearchContentServiceProvider {
    public static SearchApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createSearchContentService(retrofit));
    }
}
