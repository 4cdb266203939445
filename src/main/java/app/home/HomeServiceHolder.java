/*
 * Builds the HomeApi implementation from a Retrofit instance through the static Companion creator,
 * which HomeServiceProvider calls.
 */
package app.home;

import app.remote.HomeApi;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeServiceHolder {

    public static final class HomeServiceCreator {

        public final HomeApi createService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // Retrofit generates the HomeApi interface implementation at runtime from its
            // annotations.
            Object service = retrofit.create(HomeApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(HomeContentService::class.java)");
            return (HomeApi) service;
        }
    }

    public static final HomeServiceCreator Companion = new HomeServiceCreator();
}
