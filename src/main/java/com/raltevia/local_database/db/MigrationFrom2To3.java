/*
 * Room migration from schema version 2 to 3 that adds a nullable text href column to
 * table_now_playing.
 */
package com.raltevia.local_database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates the database from version 2 to version 3, modifies the scheme.
 */

class MigrationFrom2To3 extends Migration {


    public MigrationFrom2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Rows already stored get NULL for href.
        database.execSQL("ALTER TABLE `table_now_playing` ADD COLUMN `href` TEXT " +
                "DEFAULT NULL");
    }
}
