package network.services;

import retrofit2.Retrofit;

import app.remote.api.InstallAppService;

public final class InstallAppServiceProvider implements km.a_2 {

    public static InstallAppService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.installAppService(retrofit));
    }
}
