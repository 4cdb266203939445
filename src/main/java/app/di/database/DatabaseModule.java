/*
 * Holds the functions that build the Room AppDatabase and take each DAO from it. They all live on
 * the single static Companion instance, and the provider classes in this package call them and
 * wrap each result in Dagger's non-null check. The database has to exist first, because every DAO
 * method takes an AppDatabase and only returns one of its getters. All DAOs handed out for one
 * database therefore come from that same instance.
 */
package app.di.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.dormetor.ChannelDao;
import app.config2.ConfigurationDao;
import app.downloads.db.DownloadedContentDao;
import userdb.FavoriteDao;
import content.data.HomeContentDao;
import network.NetworkOperatorsDao;
import app.nowplaying2.NowPlayingDao;
import subscription.SubscriptionDao;

import androidx.room.Room;

import com.raltevia.local_database.db.AppDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatabaseModule {

    /**
     * Static holder through which every provider class reaches these methods. DatabaseProviders
     * has no fields, so each call depends only on its argument.
     */
    public static final DatabaseProviders Companion = new DatabaseProviders(null);

    public static final class DatabaseProviders {
        /**
         * Builds the Room database file named "garnezo-database"; calling this again would build a
         * second instance over the same file.
         */
        public final AppDatabase createDatabase(Context context) {
            // Throws at once on a null context instead of passing it into Room.
            Intrinsics.checkNotNullParameter(context, "context");
            RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "garnezo-database").build();
            // Kotlin's check that build() did not return null. The string is only the message
            // shown if that check fails.
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       \u2026se\"\n            ).build()");
            return (AppDatabase) build;
        }

        public final ConfigurationDao provideConfigurationDao(AppDatabase appDatabase) {
            // Each DAO method rejects a null database the same way, then returns that database's
            // getter result without caching it.
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getConfigurationDao();
        }

        public final DownloadedContentDao provideDownloadedContentDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getDownloadedContentDao();
        }

        public final HomeContentDao provideHomeContentDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getHomeContentDao();
        }

        public final ChannelDao provideChannelDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getChannelDao();
        }

        public final NetworkOperatorsDao provideNetworkOperatorsDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getNetworkOperatorsDao();
        }

        public final NowPlayingDao provideNowPlayingDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getNowPlayingDao();
        }

        public final SubscriptionDao provideSubscriptionDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getSubscriptionDao();
        }

        public final FavoriteDao provideFavoriteDao(AppDatabase appDatabase) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            return appDatabase.getFavoriteDao();
        }

        private DatabaseProviders() {
        }

        /**
         * Public constructor used to create Companion. The marker argument is ignored and only the
         * private constructor runs.
         */
        public DatabaseProviders(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
