package network.services;

import retrofit2.Retrofit;

import app.remote.api.ConfigurationApi;

public final class ConfigurationServiceProvider {

    public static ConfigurationApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.configurationService(retrofit));
    }
}
