/*
 * Supplies the NowPlayingDao taken from the given database through DatabaseModule, and Dagger's
 * check throws if it is null.
 */
package app.di.database;

import app.nowplaying2.NowPlayingDao;

import com.raltevia.local_database.db.AppDatabase;

public final class NowPlayingDaoProvider {
    public static NowPlayingDao provideNowPlayingDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideNowPlayingDao(appDatabase));
    }
}
