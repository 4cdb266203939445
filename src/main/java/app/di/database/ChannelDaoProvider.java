package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import channel.ChannelDao;

public final class ChannelDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, result passed through a check.
     */
    public static ChannelDao provideChannelDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideChannelDao(appDatabase));
    }
}
