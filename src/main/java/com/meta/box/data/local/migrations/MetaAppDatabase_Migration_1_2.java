/*
 * Room migration from schema version 1 to 2 that creates the meta_im_user table, keyed by a
 * non-null uuid text column.
 */
package com.meta.box.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MetaAppDatabase_Migration_1_2 extends Migration {
    public MetaAppDatabase_Migration_1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS lets this succeed on a database that already has the table. gender is the
        // only other column declared NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `meta_im_user` (`uuid` TEXT PRIMARY KEY NOT NULL, `avatar` TEXT, `gender` INTEGER NOT NULL, `metaNumber` TEXT, `nickname` TEXT, `remark` TEXT )");
    }
}
