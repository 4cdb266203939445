package app.services;

import apiservices.PaymentDetailsService;


import retrofit2.Retrofit;

public final class PaymentDetailsServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static PaymentDetailsService providePaymentDetailsService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createPaymentDetailsService(retrofit));

	}

}
