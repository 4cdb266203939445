/*
 * Builds HTTP API client interfaces from a Retrofit instance the caller supplies, all through one
 * shared factory object. Each create method asks Retrofit for an implementation of its own
 * interface and casts it to that type, so base URL and converters come entirely from the Retrofit
 * passed in.
 */
package app.services;

import apiservices.LoginWebApi;
import apiservices.PaymentDetailsApi;
import apiservices.SmsApi;
import apiservices.SubscriptionApi;
import apiservices.SubscriptionStatusApi;

import retrofit2.Retrofit;

public abstract class ApiServices {

	/**
	 * Single shared factory; its private constructor keeps callers from making other instances.
	 */
	public static final ServiceFactory factory = new ServiceFactory();

	public static final class ServiceFactory {

		private ServiceFactory() {
			super();
		}

		public final LoginWebApi createJazzCashUrlService(Retrofit retrofit) {
			// Retrofit.create returns a generated proxy for the interface; the cast is needed only
			// because the result is held as Object.
			Object create = retrofit.create(LoginWebApi.class);

			return ((LoginWebApi) create);
		}

		public final PaymentDetailsApi createPaymentDetailsService(Retrofit retrofit) {
			Object create = retrofit.create(PaymentDetailsApi.class);

			return ((PaymentDetailsApi) create);
		}

		public final SmsApi createPaymentOptionsSmsService(Retrofit retrofit) {
			Object create = retrofit.create(SmsApi.class);

			return ((SmsApi) create);
		}

		public final SubscriptionApi createSubscribeUserService(Retrofit retrofit) {
			Object create = retrofit.create(SubscriptionApi.class);

			return ((SubscriptionApi) create);
		}

		public final SubscriptionStatusApi createUserSubscriptionStatusService(Retrofit retrofit) {
			Object create = retrofit.create(SubscriptionStatusApi.class);

			return ((SubscriptionStatusApi) create);
		}

	}

}
