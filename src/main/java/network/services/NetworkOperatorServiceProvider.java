package network.services;

import retrofit2.Retrofit;

import app.remote.api.NetworkOperatorService;

public final class NetworkOperatorServiceProvider implements km.a_2 {

    public static NetworkOperatorService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.networkOperatorService(retrofit));
    }
}
