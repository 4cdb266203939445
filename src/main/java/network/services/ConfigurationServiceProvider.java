package network.services;

import retrofit2.Retrofit;

import app.remote.api.ConfigurationService;

public final class ConfigurationServiceProvider implements km.a_2 {

    public static ConfigurationService get(Retrofit retrofit) {
        // The service is passed through gm.b_2.c before being returned.
        return gm.b_2.c(RetrofitServices.factory.configurationService(retrofit));
    }
}
