package services;

import retrofit2.Retrofit;

import api2.UserListeningApi;

import gm.b_2;
import km.a_2;

public final class DurationServiceProvider implements a_2 {
    public static UserListeningApi provideDurationService(Retrofit retrofit) {
        UserListeningApi durationService = RetrofitServices.factory.createDurationService(retrofit);
        // The built service goes through b_2.c before it is returned.
        return b_2.c(durationService);
    }
}
