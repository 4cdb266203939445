package browse;

import contentremote.BrowseContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BrowseContentServiceProvider implements Factory {
    public static BrowseContentService provide(Retrofit retrofit) {
        // Rejects a null result so the graph never holds a null BrowseContentService.
        return Preconditions.checkNotNullFromProvides(BrowseApiModule.factory.createBrowseContentService(retrofit));
    }
}
