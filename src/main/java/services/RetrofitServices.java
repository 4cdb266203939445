/*
 * Holds one shared ServiceFactory that turns a Retrofit instance into typed API clients for
 * listening duration and streaming. Both methods reject a null Retrofit and a null result from
 * retrofit.create before casting.
 */
package services;

import retrofit2.Retrofit;

import api2.StreamApi;
import api2.UserListeningApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RetrofitServices {

    public static final ServiceFactory factory = new ServiceFactory(null);

   public static final class ServiceFactory{
        private ServiceFactory(){}

        /**
         * The marker argument is ignored; the static factory field calls this constructor with
         * null.
         */
        public ServiceFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final UserListeningApi createDurationService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object create = retrofit.create(UserListeningApi.class);
            // The message text is used only in the exception thrown when create returns null.
            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Duration\u2026tenedService::class.java)");
            return (UserListeningApi) create;
        }

        public final StreamApi createStreamService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object create = retrofit.create(StreamApi.class);
            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(StreamService::class.java)");
            return (StreamApi) create;
        }
    }

}
