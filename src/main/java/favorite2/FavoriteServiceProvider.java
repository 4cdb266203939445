package favorite2;

import app.favorite.remote.FavoriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FavoriteServiceProvider implements Factory {
    public static FavoriteApi provide(Retrofit retrofit) {
        // A null from the module is rejected here, so the graph never receives a null FavoriteApi.
        return Preconditions.checkNotNullFromProvides(FavoriteApiModule.factory.createFavoriteService(retrofit));
    }
}
