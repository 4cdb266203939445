package network.services;

import retrofit2.Retrofit;

import app.remote.api.DecryptHeaderMsisdnApi;

public final class DecryptMobileNumberServiceProvider {

    public static DecryptHeaderMsisdnApi get(Retrofit retrofit) {
        // The service is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.factory.decryptMobileNumberService(retrofit));
    }
}
