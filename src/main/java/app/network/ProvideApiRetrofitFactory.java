/*
 * Static provider that builds the API Retrofit through NetworkModule. Dagger's check throws a
 * NullPointerException if the module returns null.
 */
package app.network;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class ProvideApiRetrofitFactory {
    public static Retrofit create(NetworkModule networkModule, OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.createApiRetrofit(okHttpClient));
    }
}
