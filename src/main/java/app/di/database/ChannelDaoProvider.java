/*
 * Supplies the ChannelDao taken from the given database through DatabaseModule, and Dagger's check
 * throws on null.
 */
package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import app.dormetor.ChannelDao;

public final class ChannelDaoProvider {
    public static ChannelDao provideChannelDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideChannelDao(appDatabase));
    }
}
