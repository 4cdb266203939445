package app.services;

import apiservices.PaymentDetailsService;

import km.a_2;

import retrofit2.Retrofit;

public final class PaymentDetailsServiceProvider implements a_2 {

	/**
	 * Passes the built service through gm.b_2.c before returning it.
	 */
	public static PaymentDetailsService providePaymentDetailsService(Retrofit retrofit) {

		return gm.b_2.c(ApiServices.factory.createPaymentDetailsService(retrofit));

	}

}
