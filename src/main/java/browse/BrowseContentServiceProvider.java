/*
 * Hands out the home-content API from BrowseApiModule and rejects a null result with Dagger's
 * precondition check.
 */
package browse;

import app.search.remote.HomeContentApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BrowseContentServiceProvider {
    public static HomeContentApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createBrowseContentService(retrofit));
    }
}
