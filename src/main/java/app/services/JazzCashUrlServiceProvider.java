package app.services;

import apiservices.JazzCashUrlService;

import km.a_2;

import retrofit2.Retrofit;

public final class JazzCashUrlServiceProvider implements a_2 {

	/**
	 * Passes the built service through gm.b_2.c before returning it.
	 */
	public static JazzCashUrlService provideJazzCashUrlService(Retrofit retrofit) {

		return gm.b_2.c(ApiServices.factory.createJazzCashUrlService(retrofit));

	}

}
