package app.services;

import apiservices.PaymentDetailsApi;


import retrofit2.Retrofit;

public final class PaymentDetailsServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static PaymentDetailsApi providePaymentDetailsService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createPaymentDetailsService(retrofit));

	}

}
