/*
 * Room migration from schema version 1 to 2 that adds a nullable integer subscriptionSMSEnabled
 * column to the Configuration table.
 */
package com.raltevia.local_database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates the database from version 1 to version 2, modifies the scheme.
 */

class MigrationFrom1To2 extends Migration {


    public MigrationFrom1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // ADD COLUMN keeps the existing rows, which get NULL in the new column.
        database.execSQL("ALTER TABLE `Configuration` ADD COLUMN `subscriptionSMSEnabled` INTEGER " +
                "DEFAULT NULL");
    }
}
