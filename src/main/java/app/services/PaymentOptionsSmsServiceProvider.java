package app.services;

import apiservices.SmsApi;


import retrofit2.Retrofit;

public final class PaymentOptionsSmsServiceProvider {

	/**
	 * Passes the built service through Preconditions.checkNotNullFromProvides before returning it.
	 */
	public static SmsApi providePaymentOptionsSmsService(Retrofit retrofit) {

		return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServices.factory.createPaymentOptionsSmsService(retrofit));

	}

}
