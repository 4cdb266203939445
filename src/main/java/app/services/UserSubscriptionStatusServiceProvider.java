package app.services;

import apiservices.SubscriptionStatusApi;


import retrofit2.Retrofit;

public final class UserSubscriptionStatusServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static SubscriptionStatusApi provideUserSubscriptionStatusService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createUserSubscriptionStatusService(retrofit));

	}

}
