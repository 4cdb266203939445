/*
 * Room migration that goes straight from schema version 1 to 3 by applying, in one pass, both
 * column additions that the 1-to-2 and 2-to-3 migrations make separately.
 */
package com.raltevia.local_database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates the database from version 1 to version 3, modifies the scheme.
 */

class MigrationFrom1To3 extends Migration {


    public MigrationFrom1To3() {
        super(1, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Configuration` ADD COLUMN `subscriptionSMSEnabled` INTEGER " +
                "DEFAULT NULL");
        // Must match the 2-to-3 step so that the direct path and the two-step path end in the same
        // schema.
        database.execSQL("ALTER TABLE `table_now_playing` ADD COLUMN `href` TEXT " +
                "DEFAULT NULL");
    }
}
