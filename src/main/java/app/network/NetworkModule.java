package app.network;

import co.s_2;

import java.util.concurrent.TimeUnit;

import mn.y_2;

import okhttp3.logging.HttpLoggingInterceptor;

import app.network.interceptor.HeaderInterceptor;

/**
 * Builds the HTTP stack shared by both Retrofit instances below; every request passes the header
 * interceptor first, then the logging interceptor.
 */
public final class NetworkModule {
    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(null, 1, null);
        // Level NONE keeps the logging interceptor in the chain but has it log nothing.
        interceptor.c(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public y_2 createOkHttpClient(
            HeaderInterceptor headersInterceptor
    ) {
        y_2.a_2 builder = new y_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Both 60-second limits use the same unit; change the unit and both values move together.
        return builder
                .H(60L, unit)
                .c(60L, unit)
                .a(headersInterceptor)
                .a(createLoggingInterceptor())
                .b();
    }

    public s_2 createApiRetrofit(
            y_2 okHttpClient
    ) {
        s_2 retrofit = new s_2.b_2()
                .b("https://music.example/ws/v1/")
                .f(okHttpClient)
                .a(do_.a_2.f())
                .d();
        return retrofit;
    }

    /**
     * Same client and converter as the API instance, but rooted at the site base instead of the
     * versioned path.
     */
    public s_2 createBaseRetrofit(
            y_2 okHttpClient
    ) {
        s_2 retrofit = new s_2.b_2()
                .b("http://music.example/")
                .f(okHttpClient)
                .a(do_.a_2.f())
                .d();
        return retrofit;
    }
}
