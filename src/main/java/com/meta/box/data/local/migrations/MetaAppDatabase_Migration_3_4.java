/*
 * Room migration from schema version 3 to 4 that adds a nullable ageClass text column to meta_app.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_3_4 extends Migration {
    public MetaAppDatabase_Migration_3_4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows get NULL in the new column, since no default is given.
        database.execSQL("ALTER TABLE `meta_app` ADD COLUMN ageClass TEXT");
    }
}
