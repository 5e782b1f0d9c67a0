/*
 * Room migration from schema version 7 to 8 that adds the nullable text columns contentType2 and
 * contentType to meta_app.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_7_8 extends Migration {
    public MetaAppDatabase_Migration_7_8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
        // Neither ALTER is wrapped in a try, so an exception from either one leaves migrate.
        supportSQLiteDatabase.execSQL("ALTER TABLE `meta_app` ADD COLUMN `contentType2` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `meta_app` ADD COLUMN `contentType` TEXT DEFAULT NULL");
    }
}
