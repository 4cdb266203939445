/*
 * Builds the HTTP stack. One OkHttpClient gets 60-second read and connect timeouts, the supplied
 * header interceptor and a logging interceptor. Two Retrofit builders each take a client, add Gson
 * conversion, and differ only in the system property that picks their base URL. A default applies
 * when that property is unset, so hosts can be switched at launch without code changes.
 */
package app.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import app.network.interceptor.HeaderInterceptor;

public final class NetworkModule {
    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor();
        // At level NONE the interceptor stays in the chain but records nothing. Raising the level
        // here turns request logging on for every call made through this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public OkHttpClient createOkHttpClient(
            HeaderInterceptor headersInterceptor
    ) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Application interceptors run in the order they are added, so headers are attached before
        // the logging interceptor sees the request.
        return builder
                .readTimeout(60L, unit)
                .connectTimeout(60L, unit)
                .addInterceptor(headersInterceptor)
                .addInterceptor(createLoggingInterceptor())
                .build();
    }

    public Retrofit createApiRetrofit(
            OkHttpClient okHttpClient
    ) {
        // The base URL is read from garnezo.api.url with a fallback. Retrofit rejects a base URL
        // that lacks a trailing slash, so any override must keep one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("garnezo.api.url", "https://music.example/ws/v1/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public Retrofit createBaseRetrofit(
            OkHttpClient okHttpClient
    ) {
        // Built the same way as createApiRetrofit but keyed on garnezo.number.api.url, so the two
        // services can point at different hosts while sharing the client passed in.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("garnezo.number.api.url", "http://music.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
