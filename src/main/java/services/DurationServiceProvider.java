/*
 * Supplies the UserListeningApi built from a given Retrofit through the shared factory, and throws
 * if that factory returns null.
 */
package services;

import retrofit2.Retrofit;

import api2.UserListeningApi;

import dagger.internal.Preconditions;

public final class DurationServiceProvider {
    public static UserListeningApi provideDurationService(Retrofit retrofit) {
        UserListeningApi durationService = RetrofitServices.factory.createDurationService(retrofit);
        return Preconditions.checkNotNullFromProvides(durationService);
    }
}
