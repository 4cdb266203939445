package app.services;

import apiservices.SubscriptionStatusService;


import retrofit2.Retrofit;

public final class UserSubscriptionStatusServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static SubscriptionStatusService provideUserSubscriptionStatusService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createUserSubscriptionStatusService(retrofit));

	}

}
