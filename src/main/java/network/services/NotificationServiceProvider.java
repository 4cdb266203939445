package network.services;

import retrofit2.Retrofit;

import app.remote.api.PushTokenApi;

public final class NotificationServiceProvider {

    public static PushTokenApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.notificationService(retrofit));
    }
}
