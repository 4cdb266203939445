package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import network.NetworkOperatorsDao;

public final class NetworkOperatorsDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, with the result passed through a check.
     */
    public static NetworkOperatorsDao provideNetworkOperatorsDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideNetworkOperatorsDao(appDatabase));
    }
}
