package network.services;

import retrofit2.Retrofit;

import app.remote.api.NetworkOperatorsApi;

public final class NetworkOperatorServiceProvider {

    public static NetworkOperatorsApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.networkOperatorService(retrofit));
    }
}
