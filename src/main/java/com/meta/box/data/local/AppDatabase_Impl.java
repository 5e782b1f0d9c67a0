package com.meta.box.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.data.local.MetaAppDao;
import app.data.local.MetaAppInfoDao_Impl;
import app.data.local.MetaImUserDao;
import app.data.local.MetaImUserDaoImpl;
import app.data.local.MyGameDao;
import app.data.local.MyGameDao_Impl;
import app.userdb.MetaUserDao;
import app.userdb.MetaUserDaoImpl;

/**
 * The implementation Room's builder loads for {@link AppDatabase}. The schema part (tables,
 * identity hash, validation) was written by Room's processor (room-compiler 2.4.2) from the
 * entities; the DAOs are the app's own _Impl classes, made once on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MetaAppDao _metaAppDao;

  private volatile MyGameDao _myGameDao;

  private volatile MetaImUserDao _metaImUserDao;

  private volatile MetaUserDao _metaUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_user` (`primaryId` INTEGER NOT NULL, `uuid` TEXT, `account` TEXT, `age` INTEGER NOT NULL, `avatar` TEXT, `bindAccount` INTEGER NOT NULL, `bindIdCard` INTEGER NOT NULL, `bindPhone` INTEGER NOT NULL, `bindQQ` INTEGER NOT NULL, `bindWeChat` INTEGER NOT NULL, `birth` TEXT, `gender` INTEGER NOT NULL, `isGuest` INTEGER NOT NULL, `metaNumber` TEXT, `signature` TEXT, `nickname` TEXT, PRIMARY KEY(`primaryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_app` (`id` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT, `displayName` TEXT, `iconUrl` TEXT, `appVersionName` TEXT, `appVersionCode` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `cdnUrl` TEXT, `updateTime` INTEGER NOT NULL, `installEnvStatus` TEXT, `activeStatus` TEXT, `businessStatus` TEXT, `centralDirectorySHA1` TEXT, `caCentralDirectorySHA1` TEXT, `appDownCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `rating` REAL NOT NULL, `briefIntro` TEXT, `manufacturer` TEXT, `shareUserUuid` TEXT, `minUnpackVersion` INTEGER NOT NULL, `caFileSize` INTEGER NOT NULL, `ca` TEXT, `gameFlag` INTEGER NOT NULL, `apkUrl` TEXT, `na` TEXT, `hasOuterChain` INTEGER NOT NULL, `iconHeadTag` TEXT, `imageUrls` TEXT, `images` TEXT, `videos` TEXT, `informations` TEXT, `description` TEXT, `regenerationMode` TEXT, `updateImplementation` TEXT, `tabs` TEXT, `realNameAuthenticationMethod` TEXT, `resType` TEXT, `ageClass` TEXT, `contentType2` TEXT, `contentType` TEXT, `black_limit_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_my_game` (`gameId` INTEGER NOT NULL, `appDownCount` INTEGER NOT NULL, `briefIntro` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `name` TEXT, `iconUrl` TEXT, `packageName` TEXT, `lastPlayTime` INTEGER NOT NULL, `beginPlayTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `loadPercent` REAL NOT NULL, `cdnUrl` TEXT, `playGameCount` INTEGER NOT NULL, `gameFlag` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_im_user` (`uuid` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `gender` INTEGER NOT NULL, `remark` TEXT, `metaNumber` TEXT, `nineBit` TEXT, `textColor` TEXT, `frameUrl` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b46dd678039e5c4e07775cccdee1979d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `meta_user`");
        _db.execSQL("DROP TABLE IF EXISTS `meta_app`");
        _db.execSQL("DROP TABLE IF EXISTS `meta_my_game`");
        _db.execSQL("DROP TABLE IF EXISTS `meta_im_user`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMetaUser = new HashMap<String, TableInfo.Column>(16);
        _columnsMetaUser.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("bindAccount", new TableInfo.Column("bindAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("bindIdCard", new TableInfo.Column("bindIdCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("bindPhone", new TableInfo.Column("bindPhone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("bindQQ", new TableInfo.Column("bindQQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("bindWeChat", new TableInfo.Column("bindWeChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("birth", new TableInfo.Column("birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("isGuest", new TableInfo.Column("isGuest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("metaNumber", new TableInfo.Column("metaNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaUser = new TableInfo("meta_user", _columnsMetaUser, _foreignKeysMetaUser, _indicesMetaUser);
        final TableInfo _existingMetaUser = TableInfo.read(_db, "meta_user");
        if (! _infoMetaUser.equals(_existingMetaUser)) {
          return new RoomOpenHelper.ValidationResult(false, "meta_user(data.entity.LegacyUserInfo).\n"
                  + " Expected:\n" + _infoMetaUser + "\n"
                  + " Found:\n" + _existingMetaUser);
        }
        final HashMap<String, TableInfo.Column> _columnsMetaApp = new HashMap<String, TableInfo.Column>(43);
        _columnsMetaApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("cdnUrl", new TableInfo.Column("cdnUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("installEnvStatus", new TableInfo.Column("installEnvStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("activeStatus", new TableInfo.Column("activeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("businessStatus", new TableInfo.Column("businessStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("centralDirectorySHA1", new TableInfo.Column("centralDirectorySHA1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("caCentralDirectorySHA1", new TableInfo.Column("caCentralDirectorySHA1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("appDownCount", new TableInfo.Column("appDownCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("briefIntro", new TableInfo.Column("briefIntro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("shareUserUuid", new TableInfo.Column("shareUserUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("minUnpackVersion", new TableInfo.Column("minUnpackVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("caFileSize", new TableInfo.Column("caFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("ca", new TableInfo.Column("ca", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("gameFlag", new TableInfo.Column("gameFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("apkUrl", new TableInfo.Column("apkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("na", new TableInfo.Column("na", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("hasOuterChain", new TableInfo.Column("hasOuterChain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("iconHeadTag", new TableInfo.Column("iconHeadTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("imageUrls", new TableInfo.Column("imageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("informations", new TableInfo.Column("informations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("regenerationMode", new TableInfo.Column("regenerationMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("updateImplementation", new TableInfo.Column("updateImplementation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("realNameAuthenticationMethod", new TableInfo.Column("realNameAuthenticationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("resType", new TableInfo.Column("resType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("ageClass", new TableInfo.Column("ageClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("contentType2", new TableInfo.Column("contentType2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaApp.put("black_limit_list", new TableInfo.Column("black_limit_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaApp = new TableInfo("meta_app", _columnsMetaApp, _foreignKeysMetaApp, _indicesMetaApp);
        final TableInfo _existingMetaApp = TableInfo.read(_db, "meta_app");
        if (! _infoMetaApp.equals(_existingMetaApp)) {
          return new RoomOpenHelper.ValidationResult(false, "meta_app(com.meta.box.data.model.game.MetaAppInfoEntity).\n"
                  + " Expected:\n" + _infoMetaApp + "\n"
                  + " Found:\n" + _existingMetaApp);
        }
        final HashMap<String, TableInfo.Column> _columnsMetaMyGame = new HashMap<String, TableInfo.Column>(15);
        _columnsMetaMyGame.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("appDownCount", new TableInfo.Column("appDownCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("briefIntro", new TableInfo.Column("briefIntro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("beginPlayTime", new TableInfo.Column("beginPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("loadPercent", new TableInfo.Column("loadPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("cdnUrl", new TableInfo.Column("cdnUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("playGameCount", new TableInfo.Column("playGameCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaMyGame.put("gameFlag", new TableInfo.Column("gameFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaMyGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaMyGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaMyGame = new TableInfo("meta_my_game", _columnsMetaMyGame, _foreignKeysMetaMyGame, _indicesMetaMyGame);
        final TableInfo _existingMetaMyGame = TableInfo.read(_db, "meta_my_game");
        if (! _infoMetaMyGame.equals(_existingMetaMyGame)) {
          return new RoomOpenHelper.ValidationResult(false, "meta_my_game(com.meta.box.data.model.MyGameInfoEntity).\n"
                  + " Expected:\n" + _infoMetaMyGame + "\n"
                  + " Found:\n" + _existingMetaMyGame);
        }
        final HashMap<String, TableInfo.Column> _columnsMetaImUser = new HashMap<String, TableInfo.Column>(9);
        _columnsMetaImUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("metaNumber", new TableInfo.Column("metaNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("nineBit", new TableInfo.Column("nineBit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaImUser.put("frameUrl", new TableInfo.Column("frameUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaImUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaImUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaImUser = new TableInfo("meta_im_user", _columnsMetaImUser, _foreignKeysMetaImUser, _indicesMetaImUser);
        final TableInfo _existingMetaImUser = TableInfo.read(_db, "meta_im_user");
        if (! _infoMetaImUser.equals(_existingMetaImUser)) {
          return new RoomOpenHelper.ValidationResult(false, "meta_im_user(com.meta.box.data.model.MetaSimpleUserEntity).\n"
                  + " Expected:\n" + _infoMetaImUser + "\n"
                  + " Found:\n" + _existingMetaImUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b46dd678039e5c4e07775cccdee1979d", "e7c43c40c4112b8d6e122957f3706180");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meta_user","meta_app","meta_my_game","meta_im_user");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `meta_user`");
      _db.execSQL("DELETE FROM `meta_app`");
      _db.execSQL("DELETE FROM `meta_my_game`");
      _db.execSQL("DELETE FROM `meta_im_user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MetaAppDao.class, Arrays.<Class<?>>asList());
    _typeConvertersMap.put(MyGameDao.class, Arrays.<Class<?>>asList());
    _typeConvertersMap.put(MetaImUserDao.class, Arrays.<Class<?>>asList());
    _typeConvertersMap.put(MetaUserDao.class, Arrays.<Class<?>>asList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public MetaAppDao metaAppDao() {
    if (_metaAppDao != null) {
      return _metaAppDao;
    } else {
      synchronized(this) {
        if(_metaAppDao == null) {
          _metaAppDao = new MetaAppInfoDao_Impl(this);
        }
        return _metaAppDao;
      }
    }
  }

  @Override
  public MyGameDao metaMyGameDao() {
    if (_myGameDao != null) {
      return _myGameDao;
    } else {
      synchronized(this) {
        if(_myGameDao == null) {
          _myGameDao = new MyGameDao_Impl(this);
        }
        return _myGameDao;
      }
    }
  }

  @Override
  public MetaImUserDao metaSimpleUserDao() {
    if (_metaImUserDao != null) {
      return _metaImUserDao;
    } else {
      synchronized(this) {
        if(_metaImUserDao == null) {
          _metaImUserDao = new MetaImUserDaoImpl(this);
        }
        return _metaImUserDao;
      }
    }
  }

  @Override
  public MetaUserDao metaUserDao() {
    if (_metaUserDao != null) {
      return _metaUserDao;
    } else {
      synchronized(this) {
        if(_metaUserDao == null) {
          _metaUserDao = new MetaUserDaoImpl(this);
        }
        return _metaUserDao;
      }
    }
  }
}
