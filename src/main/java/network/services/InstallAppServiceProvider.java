package network.services;

import retrofit2.Retrofit;

import app.remote.api.InstallApi;

public final class InstallAppServiceProvider {

    public static InstallApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.installAppService(retrofit));
    }
}
