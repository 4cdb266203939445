/*
 * Supplies the ConfigurationDao read from the given database through DatabaseModule, and Dagger's
 * check throws if it is null.
 */
package app.di.database;

import app.config2.ConfigurationDao;

import com.raltevia.local_database.db.AppDatabase;

public final class ConfigurationDaoProvider {
    public static ConfigurationDao provideConfigurationDao(AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideConfigurationDao(appDatabase));
    }
}
