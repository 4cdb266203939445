/*
 * Builds Retrofit service implementations for six API interfaces through one shared Factory
 * instance. Each method checks that the Retrofit argument is non-null, asks Retrofit.create for a
 * proxy of the interface, checks that result is non-null and casts it. The provider classes in
 * this package call factory directly.
 */
package network.services;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.remote.api.ConfigurationApi;
import app.remote.api.DecryptHeaderMsisdnApi;
import app.remote.api.InstallApi;
import app.remote.api.MobileNumberApi;
import app.remote.api.NetworkOperatorsApi;
import app.remote.api.PushTokenApi;

public abstract class RetrofitServices {

    /**
     * Created once at class load through the marker constructor, which only delegates to the
     * private one.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    public static final class Factory {

        private Factory() {
        }

        /**
         * The marker is never read; this just delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkNotNullParameter throws NullPointerException naming retrofit if it is null, and the
         * second check throws if create returned null. Every method below follows the same three
         * steps.
         */
        public final ConfigurationApi configurationService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // create returns a proxy whose methods turn the ConfigurationApi annotations into HTTP
            // calls using this Retrofit's base URL and converters.
            Object service = retrofit.create(ConfigurationApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ConfigurationApi::class.java)");
            return (ConfigurationApi) service;
        }

        public final DecryptHeaderMsisdnApi decryptMobileNumberService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(DecryptHeaderMsisdnApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(DecryptM\u2026umberService::class.java)");
            return (DecryptHeaderMsisdnApi) service;
        }

        public final InstallApi installAppService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(InstallApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(InstallApi::class.java)");
            return (InstallApi) service;
        }

        public final MobileNumberApi mobileNumberService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(MobileNumberApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MobileNumberApi::class.java)");
            return (MobileNumberApi) service;
        }

        public final NetworkOperatorsApi networkOperatorService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(NetworkOperatorsApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkO\u2026ratorService::class.java)");
            return (NetworkOperatorsApi) service;
        }

        /**
         * Returns the PushTokenApi proxy used by NotificationServiceProvider.
         */
        public final PushTokenApi notificationService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(PushTokenApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PushTokenApi::class.java)");
            return (PushTokenApi) service;
        }
    }
}
