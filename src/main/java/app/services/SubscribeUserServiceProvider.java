package app.services;

import apiservices.SubscribeUserService;

import km.a_2;

import retrofit2.Retrofit;

public final class SubscribeUserServiceProvider implements a_2 {

	/**
	 * Passes the built service through gm.b_2.c before returning it.
	 */
	public static SubscribeUserService provideSubscribeUserService(Retrofit retrofit) {

		return gm.b_2.c(ApiServices.factory.createSubscribeUserService(retrofit));

	}

}
