/*
 * Creates the four search and browse API clients from a shared Retrofit instance. A single Factory
 * instance is held in a static field. Each of its methods asks Retrofit for an implementation of
 * one API interface and checks that the result is not null. The provider classes in this package
 * call these methods.
 */
package browse;

import app.search.remote.HomeContentApi;
import app.search.remote.FilterCategoriesApi;
import app.search.remote.SearchApi;
import app.search.remote.TrendingContentApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public abstract class BrowseApiModule {
    /**
     * This one shared instance is what the provider classes call; the Factory holds no state of
     * its own.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker parameter is ignored; this constructor only delegates to the private one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Retrofit builds a proxy for the interface, so every call to this method returns a new
         * client object.
         */
        public final HomeContentApi createBrowseContentService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            HomeContentApi service = retrofit.create(HomeContentApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(BrowseContentService::class.java)");
            return service;
        }

        public final FilterCategoriesApi createFilterCategoriesService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            FilterCategoriesApi service = retrofit.create(FilterCategoriesApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(FilterCa…oriesService::class.java)");
            return service;
        }

        public final SearchApi createSearchContentService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            SearchApi service = retrofit.create(SearchApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(SearchContentService::class.java)");
            return service;
        }

        public final TrendingContentApi createTrendingContentService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            TrendingContentApi service = retrofit.create(TrendingContentApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(Trending…ntentService::class.java)");
            return service;
        }

    }
}
