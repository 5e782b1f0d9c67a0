/*
 * Room migration from schema version 2 to 3 that adds a nullable resType text column to meta_app.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_2_3 extends Migration {
    public MetaAppDatabase_Migration_2_3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows get NULL in the new column, since no default is given.
        database.execSQL("ALTER TABLE `meta_app` ADD COLUMN resType TEXT");
    }
}
