package network.services;

import retrofit2.Retrofit;

import app.remote.api.NotificationService;

public final class NotificationServiceProvider implements km.a_2 {

    public static NotificationService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.notificationService(retrofit));
    }
}
