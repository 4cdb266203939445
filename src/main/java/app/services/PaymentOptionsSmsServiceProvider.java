package app.services;

import apiservices.PaymentOptionsSMSService;

import km.a_2;

import retrofit2.Retrofit;

public final class PaymentOptionsSmsServiceProvider implements a_2 {

	/**
	 * Passes the built service through gm.b_2.c before returning it.
	 */
	public static PaymentOptionsSMSService providePaymentOptionsSmsService(Retrofit retrofit) {

		return gm.b_2.c(ApiServices.factory.createPaymentOptionsSmsService(retrofit));

	}

}
