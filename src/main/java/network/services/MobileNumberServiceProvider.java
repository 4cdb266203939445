package network.services;

import retrofit2.Retrofit;

import app.remote.api.MobileNumberApi;

public final class MobileNumberServiceProvider {

    public static MobileNumberApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.mobileNumberService(retrofit));
    }
}
