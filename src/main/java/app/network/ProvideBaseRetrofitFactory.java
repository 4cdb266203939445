package app.network;

import co.s_2;

import mn.y_2;

/**
 * Provider for the Retrofit instance rooted at the site base URL.
 */
public final class ProvideBaseRetrofitFactory implements km.a_2 {
    public static s_2 create(NetworkModule networkModule, y_2 okHttpClient) {
        return gm.b_2.c(networkModule.createBaseRetrofit(okHttpClient));
    }
}
