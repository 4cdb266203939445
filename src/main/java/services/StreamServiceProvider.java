package services;

import retrofit2.Retrofit;

import api2.StreamApi;

import gm.b_2;
import km.a_2;

public final class StreamServiceProvider implements a_2 {
    public static StreamApi provideStreamService(Retrofit retrofit) {
        StreamApi streamService = RetrofitServices.factory.createStreamService(retrofit);
        // Same as the duration provider: built by the factory, then passed through b_2.c.
        return b_2.c(streamService);
    }
}
