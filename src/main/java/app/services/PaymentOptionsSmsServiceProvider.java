package app.services;

import apiservices.PaymentOptionsSMSService;


import retrofit2.Retrofit;

public final class PaymentOptionsSmsServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static PaymentOptionsSMSService providePaymentOptionsSmsService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createPaymentOptionsSmsService(retrofit));

	}

}
