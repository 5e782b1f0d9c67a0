/*
 * Room migration from schema version 4 to 5 that adds meta_app.resType again and adds a non-null
 * gameFlag integer to meta_my_game.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_4_5 extends Migration {
    public MetaAppDatabase_Migration_4_5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Each ALTER has its own try and drops any exception. A duplicate-column failure here, on
        // a database that already went through the 2-to-3 step, does not stop gameFlag from being
        // added.
        try {
            database.execSQL("ALTER TABLE `meta_app` ADD COLUMN resType TEXT");
        } catch (Exception ignored) {
        }
        try {
            // DEFAULT 0 is needed because a NOT NULL column added to existing rows must have a
            // value.
            database.execSQL("ALTER TABLE `meta_my_game` ADD COLUMN `gameFlag` INTEGER NOT NULL DEFAULT 0");
        } catch (Exception ignored) {
        }
    }
}
