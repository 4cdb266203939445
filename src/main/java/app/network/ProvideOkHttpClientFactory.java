/*
 * Static provider that asks NetworkModule for the OkHttpClient built around the given header
 * interceptor. It fails fast with a NullPointerException on a null result.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.network.interceptor.HeaderInterceptor;

public final class ProvideOkHttpClientFactory {
    public static OkHttpClient create(NetworkModule networkModule, HeaderInterceptor headersInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.createOkHttpClient(headersInterceptor));
    }
}
