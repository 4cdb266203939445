package app.di.database;

import android.content.Context;

import com.raltevia.local_database.db.AppDatabase;

public final class AppDatabaseProvider implements km.a_2 {
    /**
     * Static entry point that wraps the companion's database factory in a result check.
     */
    public static AppDatabase provideAppDatabase(Context context) {
        return gm.b_2.c(DatabaseModule.Companion.createDatabase(context));
    }
}
