package network.services;

import retrofit2.Retrofit;

import app.remote.api.MobileNumberService;

public final class MobileNumberServiceProvider implements km.a_2 {

    public static MobileNumberService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.mobileNumberService(retrofit));
    }
}
