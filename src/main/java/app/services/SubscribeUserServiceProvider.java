package app.services;

import apiservices.SubscribeUserService;


import retrofit2.Retrofit;

public final class SubscribeUserServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static SubscribeUserService provideSubscribeUserService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createSubscribeUserService(retrofit));

	}

}
