/*
 * Supplies the FavoriteDao taken from the given database through DatabaseModule, and Dagger's
 * check throws on null.
 */
package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import userdb.FavoriteDao;

public final class FavoriteDaoProvider {
    public static FavoriteDao provideFavoriteDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideFavoriteDao(appDatabase));
    }
}
