package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import subscription.SubscriptionDao;

public final class SubscriptionDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, with the result passed through a check.
     */
    public static SubscriptionDao provideSubscriptionDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideSubscriptionDao(appDatabase));
    }
}
