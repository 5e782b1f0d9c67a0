/*
 * Declares the Room database over four entity tables, with DatabaseConverters as the type
 * converters and schema export off. Room generates the implementation of each DAO accessor.
 */
package com.meta.box.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.meta.box.data.model.MetaSimpleUserEntity;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import app.data.local.MetaAppDao;
import app.data.local.MetaImUserDao;
import app.data.local.MyGameDao;

import data.entity.LegacyUserInfo;

import app.userdb.MetaUserDao;

/**
 * Schema version 8 is what Room compares against the installed database. Changing an entity needs
 * a version change and a matching migration.
 */
@TypeConverters({DatabaseConverters.class})
@Database(entities = {LegacyUserInfo.class, MetaAppInfoEntity.class, MyGameInfoEntity.class, MetaSimpleUserEntity.class}, exportSchema = false, version = 8)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MetaAppDao metaAppDao();

    public abstract MyGameDao metaMyGameDao();

    public abstract MetaImUserDao metaSimpleUserDao();

    public abstract MetaUserDao metaUserDao();
}
