package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import favorite.FavoriteDao;

public final class FavoriteDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, result passed through a check.
     */
    public static FavoriteDao provideFavoriteDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideFavoriteDao(appDatabase));
    }
}
