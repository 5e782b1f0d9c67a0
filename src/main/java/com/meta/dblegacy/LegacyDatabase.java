package com.meta.dblegacy;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import data.entity.MetaAppInfo;

/**
 * The database of the app's earlier versions ("meta_app_db"), opened only so that its apps and
 * play records can be copied into AppDatabase. Version 17 is the last one those versions wrote.
 */
@Database(entities = {MetaAppInfo.class}, exportSchema = false, version = 17)
public abstract class LegacyDatabase extends RoomDatabase {
}
