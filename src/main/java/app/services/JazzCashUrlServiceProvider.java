package app.services;

import apiservices.JazzCashUrlService;


import retrofit2.Retrofit;

public final class JazzCashUrlServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static JazzCashUrlService provideJazzCashUrlService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createJazzCashUrlService(retrofit));

	}

}
