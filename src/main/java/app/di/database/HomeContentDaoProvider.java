package app.di.database;

import home.HomeContentDao;

import com.raltevia.local_database.db.AppDatabase;

public final class HomeContentDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, result passed through a check.
     */
    public static HomeContentDao provideHomeContentDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideHomeContentDao(appDatabase));
    }
}
