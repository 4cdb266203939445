package app.network;

import mn.y_2;

import app.network.interceptor.HeaderInterceptor;

/**
 * Provider for the shared client, built from the module and the header interceptor.
 */
public final class ProvideOkHttpClientFactory implements km.a_2 {
    public static y_2 create(NetworkModule networkModule, HeaderInterceptor headersInterceptor) {
        return gm.b_2.c(networkModule.createOkHttpClient(headersInterceptor));
    }
}
