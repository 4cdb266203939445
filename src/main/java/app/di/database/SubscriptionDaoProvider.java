/*
 * Supplies the SubscriptionDao taken from the given database through DatabaseModule, and Dagger's
 * check throws if it is null.
 */
package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import subscription.SubscriptionDao;

public final class SubscriptionDaoProvider {
    public static SubscriptionDao provideSubscriptionDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideSubscriptionDao(appDatabase));
    }
}
