/*
 * Supplies the DownloadedContentDao taken from the given database through DatabaseModule, and
 * Dagger's check throws if it is null.
 */
package app.di.database;

import app.downloads.db.DownloadedContentDao;

import com.raltevia.local_database.db.AppDatabase;

public final class DownloadedContentDaoProvider {
    public static DownloadedContentDao provideDownloadedContentDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideDownloadedContentDao(appDatabase));
    }
}
