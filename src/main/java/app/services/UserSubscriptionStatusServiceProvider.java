package app.services;

import apiservices.SubscriptionStatusService;

import km.a_2;

import retrofit2.Retrofit;

public final class UserSubscriptionStatusServiceProvider implements a_2 {

	/**
	 * Passes the built service through gm.b_2.c before returning it.
	 */
	public static SubscriptionStatusService provideUserSubscriptionStatusService(Retrofit retrofit) {

		return gm.b_2.c(ApiServices.factory.createUserSubscriptionStatusService(retrofit));

	}

}
