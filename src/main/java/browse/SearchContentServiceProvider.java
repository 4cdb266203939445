package browse;

import contentremote.SearchContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SearchContentServiceProvider implements Factory {
    public static SearchContentService provide(Retrofit retrofit) {
        // Rejects a null result so the graph never holds a null SearchContentService.
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createSearchContentService(retrofit));
    }
}
