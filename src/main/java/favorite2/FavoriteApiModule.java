/*
 * Creates the favorites API client by asking the Retrofit instance it is given for an
 * implementation of FavoriteApi. It exposes this through one static Factory instance, which
 * FavoriteServiceProvider calls.
 */
package favorite2;

import app.favorite.remote.FavoriteApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public abstract class FavoriteApiModule {
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds a new Retrofit proxy.
         */
        public final FavoriteApi createFavoriteService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            FavoriteApi service = retrofit.create(FavoriteApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(Favorite…ntentService::class.java)");
            return service;
        }

    }
}
