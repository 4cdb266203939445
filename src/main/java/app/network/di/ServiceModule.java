/*
 * Builds Retrofit service implementations for three endpoint interfaces through one shared
 * companion instance. Each factory method null-checks the Retrofit argument, has Retrofit create
 * the interface implementation, null-checks it and casts it to the interface type. The three
 * provider classes call these methods and apply their own non-null check.
 */
package app.network.di;

import retrofit2.Retrofit;

import app.network.content.ContentService;
import app.network.content.FollowedService;
import app.network.content.PlaylistService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retrofit service providers for content and playlist endpoints.
 */
public abstract class ServiceModule {

    /**
     * Single shared instance that the provider classes use to reach the factory methods; it is
     * built with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored; it gives the static field above a way to reach the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ContentService provideSongsService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // retrofit.create is held as a plain Object here, which is why the null check and cast
            // follow.
            Object create = retrofit.create(ContentService.class);
            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(GetSongsService::class.java)");
            return (ContentService) create;
        }

        public final FollowedService provideFollowedService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object create = retrofit.create(FollowedService.class);
            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Followed\u2026ntentService::class.java)");
            return (FollowedService) create;
        }

        public final PlaylistService provideUserPlaylistService(Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object create = retrofit.create(PlaylistService.class);
            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(UserPlaylistService::class.java)");
            return (PlaylistService) create;
        }
    }
}
