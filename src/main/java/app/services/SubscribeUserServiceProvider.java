package app.services;

import apiservices.SubscriptionApi;


import retrofit2.Retrofit;

public final class SubscribeUserServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static SubscriptionApi provideSubscribeUserService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createSubscribeUserService(retrofit));

	}

}
