package app.services;

import apiservices.LoginWebApi;


import retrofit2.Retrofit;

public final class JazzCashUrlServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static LoginWebApi provideJazzCashUrlService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createJazzCashUrlService(retrofit));

	}

}
