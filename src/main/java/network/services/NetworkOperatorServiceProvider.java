package network.services;

import retrofit2.Retrofit;

import app.remote.api.NetworkOperatorService;

public final class NetworkOperatorServiceProvider {

    public static NetworkOperatorService get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.networkOperatorService(retrofit));
    }
}
