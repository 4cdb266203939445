package network.services;

import retrofit2.Retrofit;

import app.remote.api.DecryptMobileNumberService;

public final class DecryptMobileNumberServiceProvider implements km.a_2 {

    public static DecryptMobileNumberService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.decryptMobileNumberService(retrofit));
    }
}
