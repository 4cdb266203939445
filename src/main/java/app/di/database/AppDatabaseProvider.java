/*
 * Supplies the AppDatabase built by DatabaseModule.Companion.createDatabase, and Dagger's check
 * throws if that result is null.
 */
package app.di.database;

import android.content.Context;

import com.raltevia.local_database.db.AppDatabase;

public final class AppDatabaseProvider {
    public static AppDatabase provideAppDatabase(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.createDatabase(context));
    }
}
