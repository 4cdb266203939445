/*
 * A Dagger Factory for the favorites API. get resolves the Retrofit provider lazily on every call
 * and passes the result to provide.
 */
package favorite2;

import app.favorite.remote.FavoriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteServiceProvider implements Factory<FavoriteApi> {
    private final Provider<Retrofit> retrofitProvider;

    public FavoriteServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FavoriteApi get() {
        return provide(retrofitProvider.get());
    }

    public static FavoriteApi provide(Retrofit retrofit) {
        // Dagger's check throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(FavoriteApiModule.factory.createFavoriteService(retrofit));
    }
}
