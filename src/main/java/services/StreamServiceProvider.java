/*
 * Returns the StreamApi that the shared RetrofitServices factory creates from the given Retrofit,
 * and throws if the result is null.
 */
package services;

import retrofit2.Retrofit;

import api2.StreamApi;

import dagger.internal.Preconditions;

public final class StreamServiceProvider {
    public static StreamApi provideStreamService(Retrofit retrofit) {
        StreamApi streamService = RetrofitServices.factory.createStreamService(retrofit);
        return Preconditions.checkNotNullFromProvides(streamService);
    }
}
