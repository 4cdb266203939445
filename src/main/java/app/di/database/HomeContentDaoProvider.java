/*
 * Supplies the HomeContentDao taken from the given database through DatabaseModule, and Dagger's
 * check throws if it is null.
 */
package app.di.database;

import content.data.HomeContentDao;

import com.raltevia.local_database.db.AppDatabase;

public final class HomeContentDaoProvider {
    public static HomeContentDao provideHomeContentDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideHomeContentDao(appDatabase));
    }
}
