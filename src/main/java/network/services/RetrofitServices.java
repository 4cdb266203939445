package network.services;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.remote.api.ConfigurationService;
import app.remote.api.DecryptMobileNumberService;
import app.remote.api.InstallAppService;
import app.remote.api.MobileNumberService;
import app.remote.api.NetworkOperatorService;
import app.remote.api.NotificationService;

public abstract class RetrofitServices {

    /**
     * The marker argument is null and only picks the public constructor.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    /**
     * Each method turns the Retrofit interface into a concrete service; the caller owns and shares
     * the Retrofit instance.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ConfigurationService configurationService(Retrofit retrofit) {
            // A null retrofit throws before create runs.
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(ConfigurationService.class);
            // Retrofit.create returns a proxy for the interface; this check makes a null result
            // fail here with a message, not later at a call site.
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ConfigurationService::class.java)");
            return (ConfigurationService) service;
        }

        public final DecryptMobileNumberService decryptMobileNumberService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(DecryptMobileNumberService.class);
            // The ellipsis in this message only shortens the text; the check behaves the same.
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(DecryptM\u2026umberService::class.java)");
            return (DecryptMobileNumberService) service;
        }

        public final InstallAppService installAppService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(InstallAppService.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(InstallAppService::class.java)");
            return (InstallAppService) service;
        }

        public final MobileNumberService mobileNumberService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(MobileNumberService.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MobileNumberService::class.java)");
            return (MobileNumberService) service;
        }

        public final NetworkOperatorService networkOperatorService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(NetworkOperatorService.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkO\u2026ratorService::class.java)");
            return (NetworkOperatorService) service;
        }

        public final NotificationService notificationService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(NotificationService.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NotificationService::class.java)");
            return (NotificationService) service;
        }
    }
}
