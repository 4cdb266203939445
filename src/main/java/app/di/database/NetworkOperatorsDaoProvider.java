/*
 * Supplies the NetworkOperatorsDao taken from the given database through DatabaseModule, and
 * Dagger's check throws if it is null.
 */
package app.di.database;

import com.raltevia.local_database.db.AppDatabase;

import network.NetworkOperatorsDao;

public final class NetworkOperatorsDaoProvider {
    public static NetworkOperatorsDao provideNetworkOperatorsDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideNetworkOperatorsDao(appDatabase));
    }
}
