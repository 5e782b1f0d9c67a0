package com.meta.dblegacy.migartion

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the old database's version chain. What each old version changed is not known here,
 * so every step brings the file to the table LegacyDatabase reads: the table is created when
 * missing, columns it lacks are added (existing rows get null or 0), and the unique index is made.
 * Rows already stored are kept.
 */
open class LegacyAppTableMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `table_meta_app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL)")
        val present = HashSet<String>()
        database.query("PRAGMA table_info(`table_meta_app_info`)").use {
            while (it.moveToNext()) present.add(it.getString(it.getColumnIndexOrThrow("name")))
        }
        for ((name, type) in columns) {
            if (name !in present) database.execSQL("ALTER TABLE `table_meta_app_info` ADD COLUMN `$name` $type")
        }
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_meta_app_info_gid_packageName` ON `table_meta_app_info` (`gid`, `packageName`)")
    }

    private companion object {
        const val TEXT = "TEXT"
        const val NUMBER = "INTEGER NOT NULL DEFAULT 0"
        val columns = listOf(
            "gid" to NUMBER, "appName" to TEXT, "displayName" to TEXT, "packageName" to TEXT,
            "apkUrl" to TEXT, "na" to TEXT, "cdnUrl" to TEXT, "appVersionCode" to NUMBER,
            "appVersionName" to TEXT, "fileSize" to NUMBER, "iconUrl" to TEXT, "briefIntro" to TEXT,
            "description" to TEXT, "imageUrls" to TEXT, "appDownCount" to NUMBER,
            "installEnvStatus" to TEXT, "playCount" to NUMBER, "totalPlayTime" to NUMBER,
            "updateTimestamp" to NUMBER,
        )
    }
}

class MetaDatabase_Migration_1_2 : LegacyAppTableMigration(1, 2)
class MetaDatabase_Migration_2_3 : LegacyAppTableMigration(2, 3)
class MetaDatabase_Migration_3_4 : LegacyAppTableMigration(3, 4)
class MetaDatabase_Migration_4_5 : LegacyAppTableMigration(4, 5)
class MetaDatabase_Migration_5_6 : LegacyAppTableMigration(5, 6)
class MetaDatabase_Migration_6_7 : LegacyAppTableMigration(6, 7)
class MetaDatabase_Migration_7_8 : LegacyAppTableMigration(7, 8)
class MetaDatabase_Migration_8_9 : LegacyAppTableMigration(8, 9)
class MetaDatabase_Migration_9_10 : LegacyAppTableMigration(9, 10)
class MetaDatabase_Migration_10_11 : LegacyAppTableMigration(10, 11)
class MetaDatabase_Migration_11_12 : LegacyAppTableMigration(11, 12)
class MetaDatabase_Migration_12_13 : LegacyAppTableMigration(12, 13)
class MetaDatabase_Migration_13_14 : LegacyAppTableMigration(13, 14)
class MetaDatabase_Migration_14_15 : LegacyAppTableMigration(14, 15)
class MetaDatabase_Migration_15_16 : LegacyAppTableMigration(15, 16)
class MetaDatabase_Migration_16_17 : LegacyAppTableMigration(16, 17)
