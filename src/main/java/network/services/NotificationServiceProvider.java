package network.services;

import retrofit2.Retrofit;

import app.remote.api.NotificationService;

public final class NotificationServiceProvider {

    public static NotificationService get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.notificationService(retrofit));
    }
}
