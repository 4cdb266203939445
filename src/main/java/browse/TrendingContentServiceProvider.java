/*
 * Hands out the trending-content API from BrowseApiModule, and Dagger's precondition check rejects
 * it if it is null.
 */
package browse;

import app.search.remote.TrendingContentApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TrendingContentServiceProvider {
    public static TrendingContentApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createTrendingContentService(retrofit));
    }
}
