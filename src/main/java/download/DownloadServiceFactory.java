/*
 * Builds the DownloadApi Retrofit service through one shared Factory held in Default. The factory
 * null-checks the Retrofit instance, asks it to generate the interface implementation and casts
 * the result to DownloadApi.
 */
package download;

import download2.DownloadApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public abstract class DownloadServiceFactory {

    public static final Factory Default = new Factory(null);


    public static final class Factory {
        private Factory() {
        }

        public final DownloadApi createDownloadService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(DownloadApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(DownloadService::class.java)");
            return (DownloadApi) service;
        }

        /**
         * Marker-taking constructor lets the static Default field create the otherwise private
         * Factory; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
