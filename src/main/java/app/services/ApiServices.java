package app.services;

import apiservices.JazzCashUrlService;
import apiservices.PaymentDetailsService;
import apiservices.PaymentOptionsSMSService;
import apiservices.SubscribeUserService;
import apiservices.SubscriptionStatusService;

import retrofit2.Retrofit;

/**
 * Holds one shared ServiceFactory that builds each API interface from a Retrofit instance supplied
 * by the caller.
 */
public abstract class ApiServices {

	public static final ServiceFactory factory = new ServiceFactory();

	public static final class ServiceFactory {

		/**
		 * Private, so the static factory field is the only instance.
		 */
		private ServiceFactory() {
			super();
		}

		public final JazzCashUrlService createJazzCashUrlService(Retrofit retrofit) {
			// Retrofit builds an implementation of the interface at runtime; it returns the
			// interface type, and the cast keeps the declared return type.
			Object create = retrofit.create(JazzCashUrlService.class);

			return ((JazzCashUrlService) create);
		}

		public final PaymentDetailsService createPaymentDetailsService(Retrofit retrofit) {
			Object create = retrofit.create(PaymentDetailsService.class);

			return ((PaymentDetailsService) create);
		}

		public final PaymentOptionsSMSService createPaymentOptionsSmsService(Retrofit retrofit) {
			Object create = retrofit.create(PaymentOptionsSMSService.class);

			return ((PaymentOptionsSMSService) create);
		}

		public final SubscribeUserService createSubscribeUserService(Retrofit retrofit) {
			Object create = retrofit.create(SubscribeUserService.class);

			return ((SubscribeUserService) create);
		}

		public final SubscriptionStatusService createUserSubscriptionStatusService(Retrofit retrofit) {
			Object create = retrofit.create(SubscriptionStatusService.class);

			return ((SubscriptionStatusService) create);
		}

	}

}
