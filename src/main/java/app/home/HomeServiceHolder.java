package app.home;

import app.remote.HomeApi;

import co.s_2;

import xm.j_2;

public abstract class HomeServiceHolder {

    public static final class HomeServiceCreator {

        /**
         * Builds the HomeApi implementation from the given Retrofit instance; a null return from
         * create fails the check below.
         */
        public final HomeApi createService(s_2 retrofit) {
            j_2.f(retrofit, "retrofit");
            Object service = retrofit.b(HomeApi.class);
            j_2.e(service, "retrofit.create(HomeContentService::class.java)");
            return (HomeApi) service;
        }
    }

    public static final HomeServiceCreator Companion = new HomeServiceCreator();
}
