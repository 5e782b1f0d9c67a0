/*
 * Room migration from schema version 5 to 6 that adds three nullable text columns to meta_im_user
 * and tries to add gameFlag to meta_my_game again.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_5_6 extends Migration {
    public MetaAppDatabase_Migration_5_6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
        // The three meta_im_user ALTERs share one try. If one throws, the ALTERs after it are
        // skipped and the exception is dropped.
        try {
            supportSQLiteDatabase.execSQL("ALTER TABLE `meta_im_user` ADD COLUMN nineBit TEXT");
            supportSQLiteDatabase.execSQL("ALTER TABLE `meta_im_user` ADD COLUMN textColor TEXT");
            supportSQLiteDatabase.execSQL("ALTER TABLE `meta_im_user` ADD COLUMN frameUrl TEXT");
        } catch (Exception ignored) {
        }
        try {
            // gameFlag is also added by the 4-to-5 step. On a database that went through that
            // step, this ALTER fails and the exception is ignored.
            supportSQLiteDatabase.execSQL("ALTER TABLE `meta_my_game` ADD COLUMN `gameFlag` INTEGER NOT NULL DEFAULT 0");
        } catch (Exception ignored) {
        }
    }
}
