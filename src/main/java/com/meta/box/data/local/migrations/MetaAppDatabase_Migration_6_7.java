/*
 * Room migration from schema version 6 to 7 that adds a nullable black_limit_list text column to
 * meta_app.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_6_7 extends Migration {
    public MetaAppDatabase_Migration_6_7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // DEFAULT NULL leaves every existing row with no value in the new column.
        database.execSQL("ALTER TABLE `meta_app` ADD COLUMN `black_limit_list` TEXT DEFAULT NULL");
    }
}
