package app.di.database;

import app.config2.ConfigurationDao;

import com.raltevia.local_database.db.AppDatabase;

public final class ConfigurationDaoProvider implements km.a_2 {
    /**
     * Static provider delegating to the companion, with the result passed through a check.
     */
    public static ConfigurationDao provideConfigurationDao(AppDatabase appDatabase) {
        return gm.b_2.c(DatabaseModule.Companion.provideConfigurationDao(appDatabase));
    }
}
