package app.di.database;

import app.nowplaying2.NowPlayingDao;

import com.raltevia.local_database.db.AppDatabase;

public final class NowPlayingDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, result passed through a check.
     */
    public static NowPlayingDao provideNowPlayingDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideNowPlayingDao(appDatabase));
    }
}
