/*
 * Stores and loads rows of the `meta_app` SQLite table through Room, and maps each row to a
 * MetaAppInfoEntity with 43 columns. The constructor builds four statement adapters once; each
 * holds one SQL string and binds entity fields to its numbered placeholders. Each write method
 * wraps a single adapter call in a transaction. Each read method takes a pooled query, binds its
 * arguments, walks the cursor, and then closes the cursor and releases the query in a finally
 * block. List and blacklist columns hold strings made by one shared DatabaseConverters instance,
 * so every ...ToString call on the write side must stay paired with its stringTo... call on the
 * read side. Every method except the blocking updateAppCdnUrl suspends by going through
 * CoroutinesRoom.execute.
 */
package app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meta.box.data.local.DatabaseConverters;
import com.meta.box.data.model.game.BlackItem;
import com.meta.box.data.model.game.BlackLimit;
import com.meta.box.data.model.game.DeleteMetaAppInfo;
import com.meta.box.data.model.game.GameDetailInformation;
import com.meta.box.data.model.game.GameDetailTabInfo;
import com.meta.box.data.model.game.GameImageInfo;
import com.meta.box.data.model.game.BraroRiaInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.UpdateMetaAppInfoCdnUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements MetaAppDao against one RoomDatabase. Every adapter and query here reads or writes
 * `meta_app` only, so a schema change to that table must be made in the SQL strings, the bind
 * methods and the four row readers together.
 */
public final class MetaAppInfoDao_Impl implements MetaAppDao {
  /**
   * Database that every adapter is built against and every transaction and query runs on. It is
   * set once in the constructor, before the adapters are made.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for whole entities, built against __db. It binds all 43 columns in the same
   * order as the column list in its INSERT text.
   */
  public final EntityInsertionAdapter<MetaAppInfoEntity> __insertionAdapterOfMetaAppInfoEntity;

  /**
   * Delete adapter keyed only by id. DeleteMetaAppInfo has to carry just enough to bind that one
   * parameter.
   */
  public final EntityDeletionOrUpdateAdapter<DeleteMetaAppInfo> __deletionAdapterOfDeleteMetaAppInfo;

  /**
   * Full-row update adapter. It rewrites all 43 columns of the row whose id matches the entity's
   * own id.
   */
  public final EntityDeletionOrUpdateAdapter<MetaAppInfoEntity> __updateAdapterOfMetaAppInfoEntity;

  /**
   * Narrow update adapter that only writes id and cdnUrl. It leaves every other column of the
   * matching row untouched.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateMetaAppInfoCdnUrl> __updateAdapterOfUpdateMetaAppInfoCdnUrl;

  /**
   * One converter shared by all adapters and readers. It turns lists and BlackLimit contents into
   * strings for storage and parses them back when rows are read. The write side and the read side
   * depend on the same instance keeping both directions consistent.
   */
  public final DatabaseConverters __databaseConverters = new DatabaseConverters();

  /**
   * Builds all four adapters eagerly, so each holds its SQL text and binder for the lifetime of
   * the DAO. Building the adapter does not open the database or run anything. The SQL is only
   * compiled when an adapter is first used inside a transaction.
   */
  public MetaAppInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Placeholder n in the VALUES list must receive the value of the n-th column
    // named in the INSERT, which is why bind numbers its positions 1 through 43 in exactly that
    // column order.
    this.__insertionAdapterOfMetaAppInfoEntity = new EntityInsertionAdapter<MetaAppInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as an id that is already used if id is the
        // key, stops this statement and raises an exception. insertAppInfo then skips
        // setTransactionSuccessful, so endTransaction rolls the change back and no row is
        // replaced.
        return "INSERT OR ABORT INTO `meta_app` (`id`,`packageName`,`appName`,`displayName`,`iconUrl`,`appVersionName`,`appVersionCode`,`fileSize`,`cdnUrl`,`updateTime`,`installEnvStatus`,`activeStatus`,`businessStatus`,`centralDirectorySHA1`,`caCentralDirectorySHA1`,`appDownCount`,`commentCount`,`rating`,`briefIntro`,`manufacturer`,`shareUserUuid`,`minUnpackVersion`,`caFileSize`,`ca`,`gameFlag`,`apkUrl`,`na`,`hasOuterChain`,`iconHeadTag`,`imageUrls`,`images`,`videos`,`informations`,`description`,`regenerationMode`,`updateImplementation`,`tabs`,`realNameAuthenticationMethod`,`resType`,`ageClass`,`contentType2`,`contentType`,`black_limit_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 through 43 from the entity. Reference-typed values go through a null
      // check because bindString cannot take null. Primitive getters are bound directly, since
      // they can never be null.
      @Override
      public void bind(SupportSQLiteStatement statement, MetaAppInfoEntity value) {
        // Position 1 is id, bound as a long. Unlike the update adapter, the insert has no trailing
        // WHERE parameter.
        statement.bindLong(1, value.getId());
        // Every nullable String column follows this shape: a null getter writes SQL NULL, and
        // anything else is bound as text. Example: a null package name stores NULL in column 2,
        // and the readers below turn that NULL back into null.
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDisplayName());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIconUrl());
        }
        if (value.getAppVersionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAppVersionName());
        }
        // Version code, file size and update time are primitives, so they are bound with bindLong
        // and never stored as NULL.
        statement.bindLong(7, value.getAppVersionCode());
        statement.bindLong(8, value.getFileSize());
        if (value.getCdnUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCdnUrl());
        }
        statement.bindLong(10, value.getUpdateTime());
        if (value.getInstallEnvStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getInstallEnvStatus());
        }
        if (value.getActiveStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getActiveStatus());
        }
        if (value.getBusinessStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBusinessStatus());
        }
        if (value.getCentralDirectorySHA1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCentralDirectorySHA1());
        }
        if (value.getCaCentralDirectorySHA1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCaCentralDirectorySHA1());
        }
        // Download and comment counts go in as longs. Rating at position 18 is the only
        // floating-point column and uses bindDouble, so the readers must use getDouble for it.
        statement.bindLong(16, value.getAppDownCount());
        statement.bindLong(17, value.getCommentCount());
        statement.bindDouble(18, value.getRating());
        if (value.getBriefIntro() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getBriefIntro());
        }
        if (value.getManufacturer() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getManufacturer());
        }
        if (value.getShareUserUuid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getShareUserUuid());
        }
        // minUnpackVersion is bound as a long here but read back with getInt. Values therefore
        // round-trip only while they fit in an int.
        statement.bindLong(22, value.getMinUnpackVersion());
        statement.bindLong(23, value.getCaFileSize());
        if (value.getCa() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getCa());
        }
        // gameFlag is stored as a plain long. Any bit meaning it has is decided outside this file.
        statement.bindLong(25, value.getGameFlag());
        if (value.getApkUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getApkUrl());
        }
        if (value.getNa() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getNa());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true is written as 1
        // and false as 0. The readers map any non-zero value back to true.
        final int _tmp = value.getHasOuterChain() ? 1 : 0;
        statement.bindLong(28, _tmp);
        if (value.getIconHeadTag() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getIconHeadTag());
        }
        // Image URLs are serialised to one string. If the converter returns null for the list, the
        // column gets NULL instead of a string.
        final String _tmp_1 = __databaseConverters.stringListToString(value.getImageUrls());
        if (_tmp_1 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_1);
        }
        // Images, videos and detail information are each stored as one string produced by the
        // converter. These three bindings have no NULL branch, so the string from the converter
        // goes straight into the statement.
        final String _tmp_2 = __databaseConverters.imageInfoListToString(value.getImages());
        statement.bindString(31, _tmp_2);
        final String _tmp_3 = __databaseConverters.videoInfoListToString(value.getVideos());
        statement.bindString(32, _tmp_3);
        final String _tmp_4 = __databaseConverters.detailInfoListToString(value.getInformations());
        statement.bindString(33, _tmp_4);
        if (value.getDescription() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getDescription());
        }
        if (value.getRegenerationMode() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getRegenerationMode());
        }
        if (value.getUpdateImplementation() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getUpdateImplementation());
        }
        // Tabs are serialised the same way as the media lists. The column gets whatever string
        // tabInfoListToString produces.
        final String _tmp_5 = __databaseConverters.tabInfoListToString(value.getTabs());
        statement.bindString(37, _tmp_5);
        if (value.getRealNameAuthenticationMethod() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getRealNameAuthenticationMethod());
        }
        if (value.getResType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getResType());
        }
        if (value.getAgeClass() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getAgeClass());
        }
        // Position 41 is contentType2 and position 42 is contentType, following the column list.
        // Swapping them would store each value in the other's column without any error.
        if (value.getContentType2() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getContentType2());
        }
        if (value.getContentType() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getContentType());
        }
        // The blacklist column stores only the list inside BlackLimit, converted to a string. A
        // null BlackLimit becomes NULL. On read, a non-NULL string is parsed and wrapped in a new
        // BlackLimit, so only the list survives a round trip.
        final BlackLimit _tmpBlacklistTips = value.getBlacklistTips();
        if (_tmpBlacklistTips != null) {
          final String _tmp_6 = __databaseConverters.blackItemsToString(_tmpBlacklistTips.getList());
          statement.bindString(43, _tmp_6);
        } else {
          statement.bindNull(43);
        }
      }
    };
    // Delete adapter. handle() runs the DELETE once per object and binds only the id, so a row
    // whose id does not exist is simply not deleted and raises no error.
    this.__deletionAdapterOfDeleteMetaAppInfo = new EntityDeletionOrUpdateAdapter<DeleteMetaAppInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. Example: deleting id 42 removes at most the rows with id 42 and
        // leaves every other row in place.
        return "DELETE FROM `meta_app` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeleteMetaAppInfo value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Full-row update adapter. Positions 1 to 43 repeat the insert's column order, and position 44
    // feeds the WHERE clause.
    this.__updateAdapterOfMetaAppInfoEntity = new EntityDeletionOrUpdateAdapter<MetaAppInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also sets id, to the same value that the WHERE clause matches on. The row's
        // key therefore stays the same, and OR ABORT raises an exception if any constraint is
        // violated.
        return "UPDATE OR ABORT `meta_app` SET `id` = ?,`packageName` = ?,`appName` = ?,`displayName` = ?,`iconUrl` = ?,`appVersionName` = ?,`appVersionCode` = ?,`fileSize` = ?,`cdnUrl` = ?,`updateTime` = ?,`installEnvStatus` = ?,`activeStatus` = ?,`businessStatus` = ?,`centralDirectorySHA1` = ?,`caCentralDirectorySHA1` = ?,`appDownCount` = ?,`commentCount` = ?,`rating` = ?,`briefIntro` = ?,`manufacturer` = ?,`shareUserUuid` = ?,`minUnpackVersion` = ?,`caFileSize` = ?,`ca` = ?,`gameFlag` = ?,`apkUrl` = ?,`na` = ?,`hasOuterChain` = ?,`iconHeadTag` = ?,`imageUrls` = ?,`images` = ?,`videos` = ?,`informations` = ?,`description` = ?,`regenerationMode` = ?,`updateImplementation` = ?,`tabs` = ?,`realNameAuthenticationMethod` = ?,`resType` = ?,`ageClass` = ?,`contentType2` = ?,`contentType` = ?,`black_limit_list` = ? WHERE `id` = ?";
      }

      // Uses the same per-column binding as the insert adapter, with each temporary numbered one
      // higher. It then adds the extra id binding at the end.
      @Override
      public void bind(SupportSQLiteStatement statement, MetaAppInfoEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDisplayName());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIconUrl());
        }
        if (value.getAppVersionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAppVersionName());
        }
        statement.bindLong(7, value.getAppVersionCode());
        statement.bindLong(8, value.getFileSize());
        if (value.getCdnUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCdnUrl());
        }
        statement.bindLong(10, value.getUpdateTime());
        if (value.getInstallEnvStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getInstallEnvStatus());
        }
        if (value.getActiveStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getActiveStatus());
        }
        if (value.getBusinessStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBusinessStatus());
        }
        if (value.getCentralDirectorySHA1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCentralDirectorySHA1());
        }
        if (value.getCaCentralDirectorySHA1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCaCentralDirectorySHA1());
        }
        statement.bindLong(16, value.getAppDownCount());
        statement.bindLong(17, value.getCommentCount());
        statement.bindDouble(18, value.getRating());
        if (value.getBriefIntro() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getBriefIntro());
        }
        if (value.getManufacturer() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getManufacturer());
        }
        if (value.getShareUserUuid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getShareUserUuid());
        }
        statement.bindLong(22, value.getMinUnpackVersion());
        statement.bindLong(23, value.getCaFileSize());
        if (value.getCa() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getCa());
        }
        statement.bindLong(25, value.getGameFlag());
        if (value.getApkUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getApkUrl());
        }
        if (value.getNa() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getNa());
        }
        // The boolean is again encoded as 1 or 0, so rows written by insert and by update compare
        // alike in SQL.
        final int _tmp_1 = value.getHasOuterChain() ? 1 : 0;
        statement.bindLong(28, _tmp_1);
        if (value.getIconHeadTag() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getIconHeadTag());
        }
        final String _tmp_2 = __databaseConverters.stringListToString(value.getImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_2);
        }
        final String _tmp_3 = __databaseConverters.imageInfoListToString(value.getImages());
        statement.bindString(31, _tmp_3);
        final String _tmp_4 = __databaseConverters.videoInfoListToString(value.getVideos());
        statement.bindString(32, _tmp_4);
        final String _tmp_5 = __databaseConverters.detailInfoListToString(value.getInformations());
        statement.bindString(33, _tmp_5);
        if (value.getDescription() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getDescription());
        }
        if (value.getRegenerationMode() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getRegenerationMode());
        }
        if (value.getUpdateImplementation() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getUpdateImplementation());
        }
        final String _tmp_6 = __databaseConverters.tabInfoListToString(value.getTabs());
        statement.bindString(37, _tmp_6);
        if (value.getRealNameAuthenticationMethod() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getRealNameAuthenticationMethod());
        }
        if (value.getResType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getResType());
        }
        if (value.getAgeClass() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getAgeClass());
        }
        if (value.getContentType2() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getContentType2());
        }
        if (value.getContentType() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getContentType());
        }
        // Uses the same blacklist encoding as the insert path, so an update can also clear the
        // column by passing a null BlackLimit.
        final BlackLimit _tmpBlacklistTips = value.getBlacklistTips();
        if (_tmpBlacklistTips != null) {
          final String _tmp_7 = __databaseConverters.blackItemsToString(_tmpBlacklistTips.getList());
          statement.bindString(43, _tmp_7);
        } else {
          statement.bindNull(43);
        }
        // Position 44 is the WHERE id. Without it the placeholder would stay unbound and match
        // nothing. Example: an entity with id 7 binds 7 at position 1 and 7 at position 44, so
        // only row 7 changes.
        statement.bindLong(44, value.getId());
      }
    };
    // Partial update used by updateAppCdnUrl. It touches only the id and cdnUrl columns of one
    // row.
    this.__updateAdapterOfUpdateMetaAppInfoCdnUrl = new EntityDeletionOrUpdateAdapter<UpdateMetaAppInfoCdnUrl>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: 1 is the new id, 2 is the CDN URL and 3 is the id to match. Position
        // 1 and position 3 both come from getId, so the id column keeps its value.
        return "UPDATE OR ABORT `meta_app` SET `id` = ?,`cdnUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateMetaAppInfoCdnUrl value) {
        // A null URL is written as SQL NULL, which clears cdnUrl for that row.
        statement.bindLong(1, value.getId());
        if (value.getCdnUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCdnUrl());
        }
        // Binds the matching id. If no row has that id, the UPDATE changes zero rows and no error
        // is raised.
        statement.bindLong(3, value.getId());
      }
    };
  }

  /**
   * Suspends while the single-row insert runs on Room's transaction dispatcher. It returns Unit on
   * success and passes on any SQLite exception, including a constraint abort.
   */
  @Override
  public Object insertAppInfo(final MetaAppInfoEntity app,
      final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context, which
    // keeps this write apart from concurrent readers. The explicit begin and end below open the
    // actual SQLite transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction must be opened before the adapter runs and closed in finally. If insert
        // throws, endTransaction without a success mark rolls back the partial write.
        __db.beginTransaction();
        try {
          // Runs the OR ABORT insert described above for this one entity.
          __insertionAdapterOfMetaAppInfoEntity.insert(app);
          // Marks success only after insert returns. endTransaction then commits instead of
          // rolling back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed even when insert throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while the row with the given id is deleted in its own transaction. A missing id
   * completes normally with nothing removed.
   */
  @Override
  public Object deleteAppInfo(final DeleteMetaAppInfo delete,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() binds the id and runs the DELETE. The number of affected rows is ignored
          // here.
          __deletionAdapterOfDeleteMetaAppInfo.handle(delete);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends while every column of the row with the entity's id is replaced. If no row matches, it
   * finishes without error and without inserting anything.
   */
  @Override
  public Object updateAppInfo(final MetaAppInfoEntity app,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the full-row UPDATE OR ABORT. A constraint failure throws before
          // setTransactionSuccessful, so the row is left as it was.
          __updateAdapterOfMetaAppInfoEntity.handle(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking variant: it runs on the caller's thread instead of a coroutine dispatcher. Callers
   * must therefore already be off the main thread and outside any suspending Room transaction.
   */
  @Override
  public void updateAppCdnUrl(final UpdateMetaAppInfoCdnUrl meta) {
    // Fails fast if called from inside a suspending Room transaction, where a blocking transaction
    // on this thread could conflict with the one the coroutine already holds.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction directly on the calling thread. Room's beginTransaction also checks
    // main-thread access according to the database's configuration.
    __db.beginTransaction();
    try {
      // Rewrites only cdnUrl, plus id with its own value, for the matching id.
      __updateAdapterOfUpdateMetaAppInfoCdnUrl.handle(meta);
      // Commits the change. Without this line, endTransaction would discard the update.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends and returns the smallest id in the table, or null when the table is empty.
   */
  @Override
  public Object findMinAppId(final Continuation<? super Long> $completion) {
    // MIN over an empty table still yields one row whose value is NULL. Example: with ids 3, 9 and
    // 15 stored, the cursor holds 3, and with no rows it holds NULL.
    final String _sql = "SELECT MIN(id) FROM meta_app";
    // Takes a pooled query with zero arguments. It must be released once the cursor is done, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Creates a cancellation signal that is handed to CoroutinesRoom.execute together with the
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is started, which is enough for this single read-only statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Runs the query directly on __db. The false and null arguments mean the cursor is not
        // copied and no signal is attached at this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate query always returns one row, so this else branch only guards an
          // unexpected empty cursor. Both cases end as null.
          if (_cursor.moveToFirst()) {
            // This branch handles the empty-table case. A NULL minimum becomes a null Long, and
            // getLong is not used to read it.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement frees the SQLite resources.
          // Releasing the statement puts the query object back into Room's pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the first row whose package name and installEnvStatus both equal the
   * arguments, or null if none match.
   */
  @Override
  public Object findAndroidAppByPackage(final String packageName, final String android,
      final Continuation<? super MetaAppInfoEntity> $completion) {
    // Uses the same SQL as findVirtualAppByPackage. Only the value passed as the second argument
    // tells the two lookups apart. LIMIT 1 without ORDER BY means SQLite picks which of several
    // matching rows comes back.
    final String _sql = "SELECT * FROM meta_app WHERE packageName = ? AND installEnvStatus = ? LIMIT 1";
    // Two placeholders, numbered from 1, so argument indices 1 and 2 are bound in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null is bound as SQL NULL. Because `packageName = NULL` is never true in SQL, a null package
    // name matches no row and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    // The same NULL rule applies to the status argument. A null value here returns null even if
    // rows with a NULL installEnvStatus exist.
    if (android == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, android);
    }
    // The signal is passed to CoroutinesRoom.execute along with the callable, just as in
    // findMinAppId.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaAppInfoEntity>() {
      @Override
      public MetaAppInfoEntity call() throws Exception {
        // Queries with SELECT *, so every column of `meta_app` is present and each one is looked
        // up by name below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query. getColumnIndexOrThrow throws if
          // a name is missing, and that happens even when no row matches, because the lookups run
          // before moveToFirst.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfCdnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdnUrl");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfInstallEnvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installEnvStatus");
          final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centralDirectorySHA1");
          final int _cursorIndexOfCaCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "caCentralDirectorySHA1");
          final int _cursorIndexOfAppDownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfBriefIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "briefIntro");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfShareUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserUuid");
          final int _cursorIndexOfMinUnpackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minUnpackVersion");
          final int _cursorIndexOfCaFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "caFileSize");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
          final int _cursorIndexOfGameFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gameFlag");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfNa = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
          final int _cursorIndexOfHasOuterChain = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOuterChain");
          final int _cursorIndexOfIconHeadTag = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHeadTag");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInformations = CursorUtil.getColumnIndexOrThrow(_cursor, "informations");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegenerationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "regenerationMode");
          final int _cursorIndexOfUpdateImplementation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateImplementation");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfRealNameAuthenticationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "realNameAuthenticationMethod");
          final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
          final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
          // Note the naming: _cursorIndexOfContentType points at the contentType2 column, and
          // _cursorIndexOfContentType_1 points at contentType. The later reads keep each value
          // tied to its own column.
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType2");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          // The blacklist index is resolved here too. The row only decides later whether a
          // BlackLimit is built.
          final int _cursorIndexOfBlacklistTips = CursorUtil.getColumnIndexOrThrow(_cursor, "black_limit_list");
          final MetaAppInfoEntity _result;
          // Only the first row is read. Because of LIMIT 1 there is at most one, and an empty
          // cursor gives a null result instead of an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read as a long with no null check, matching how it is always bound as a long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final long _tmpAppVersionCode;
            _tmpAppVersionCode = _cursor.getLong(_cursorIndexOfAppVersionCode);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpCdnUrl;
            if (_cursor.isNull(_cursorIndexOfCdnUrl)) {
              _tmpCdnUrl = null;
            } else {
              _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpInstallEnvStatus;
            if (_cursor.isNull(_cursorIndexOfInstallEnvStatus)) {
              _tmpInstallEnvStatus = null;
            } else {
              _tmpInstallEnvStatus = _cursor.getString(_cursorIndexOfInstallEnvStatus);
            }
            final String _tmpActiveStatus;
            if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
              _tmpActiveStatus = null;
            } else {
              _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
            }
            final String _tmpBusinessStatus;
            if (_cursor.isNull(_cursorIndexOfBusinessStatus)) {
              _tmpBusinessStatus = null;
            } else {
              _tmpBusinessStatus = _cursor.getString(_cursorIndexOfBusinessStatus);
            }
            final String _tmpCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCentralDirectorySHA1)) {
              _tmpCentralDirectorySHA1 = null;
            } else {
              _tmpCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCentralDirectorySHA1);
            }
            final String _tmpCaCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCaCentralDirectorySHA1)) {
              _tmpCaCentralDirectorySHA1 = null;
            } else {
              _tmpCaCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCaCentralDirectorySHA1);
            }
            final long _tmpAppDownCount;
            _tmpAppDownCount = _cursor.getLong(_cursorIndexOfAppDownCount);
            final long _tmpCommentCount;
            _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final String _tmpBriefIntro;
            if (_cursor.isNull(_cursorIndexOfBriefIntro)) {
              _tmpBriefIntro = null;
            } else {
              _tmpBriefIntro = _cursor.getString(_cursorIndexOfBriefIntro);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpShareUserUuid;
            if (_cursor.isNull(_cursorIndexOfShareUserUuid)) {
              _tmpShareUserUuid = null;
            } else {
              _tmpShareUserUuid = _cursor.getString(_cursorIndexOfShareUserUuid);
            }
            final int _tmpMinUnpackVersion;
            _tmpMinUnpackVersion = _cursor.getInt(_cursorIndexOfMinUnpackVersion);
            final long _tmpCaFileSize;
            _tmpCaFileSize = _cursor.getLong(_cursorIndexOfCaFileSize);
            final String _tmpCa;
            if (_cursor.isNull(_cursorIndexOfCa)) {
              _tmpCa = null;
            } else {
              _tmpCa = _cursor.getString(_cursorIndexOfCa);
            }
            final long _tmpGameFlag;
            _tmpGameFlag = _cursor.getLong(_cursorIndexOfGameFlag);
            final String _tmpApkUrl;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _tmpApkUrl = null;
            } else {
              _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            }
            final String _tmpNa;
            if (_cursor.isNull(_cursorIndexOfNa)) {
              _tmpNa = null;
            } else {
              _tmpNa = _cursor.getString(_cursorIndexOfNa);
            }
            // Reverses the 1/0 boolean encoding. Any non-zero stored integer, such as 1 or 5,
            // becomes true, and only 0 becomes false.
            final boolean _tmpHasOuterChain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOuterChain);
            _tmpHasOuterChain = _tmp != 0;
            final String _tmpIconHeadTag;
            if (_cursor.isNull(_cursorIndexOfIconHeadTag)) {
              _tmpIconHeadTag = null;
            } else {
              _tmpIconHeadTag = _cursor.getString(_cursorIndexOfIconHeadTag);
            }
            // The raw string for each list column is read first, null when the column is NULL.
            // That value is handed to the matching stringTo... converter, which decides what a
            // null string turns into.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            final List<String> _tmpImageUrls;
            // Parses the stored image URL string back into a list with the counterpart of the
            // converter used when writing.
            _tmpImageUrls = __databaseConverters.stringToStringList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<GameImageInfo> _tmpImages;
            // Images, videos, detail information and tabs below each use the parser paired with
            // the serialiser in the bind methods. Changing one side's format breaks reading of
            // rows already stored.
            _tmpImages = __databaseConverters.stringToImageInfoList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<BraroRiaInfo> _tmpVideos;
            _tmpVideos = __databaseConverters.stringToVideoInfoList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInformations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInformations);
            }
            final List<GameDetailInformation> _tmpInformations;
            _tmpInformations = __databaseConverters.stringToDetailInfoList(_tmp_4);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegenerationMode;
            if (_cursor.isNull(_cursorIndexOfRegenerationMode)) {
              _tmpRegenerationMode = null;
            } else {
              _tmpRegenerationMode = _cursor.getString(_cursorIndexOfRegenerationMode);
            }
            final String _tmpUpdateImplementation;
            if (_cursor.isNull(_cursorIndexOfUpdateImplementation)) {
              _tmpUpdateImplementation = null;
            } else {
              _tmpUpdateImplementation = _cursor.getString(_cursorIndexOfUpdateImplementation);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTabs);
            }
            final List<GameDetailTabInfo> _tmpTabs;
            _tmpTabs = __databaseConverters.stringToTabInfoList(_tmp_5);
            final String _tmpRealNameAuthenticationMethod;
            if (_cursor.isNull(_cursorIndexOfRealNameAuthenticationMethod)) {
              _tmpRealNameAuthenticationMethod = null;
            } else {
              _tmpRealNameAuthenticationMethod = _cursor.getString(_cursorIndexOfRealNameAuthenticationMethod);
            }
            final String _tmpResType;
            if (_cursor.isNull(_cursorIndexOfResType)) {
              _tmpResType = null;
            } else {
              _tmpResType = _cursor.getString(_cursorIndexOfResType);
            }
            final String _tmpAgeClass;
            if (_cursor.isNull(_cursorIndexOfAgeClass)) {
              _tmpAgeClass = null;
            } else {
              _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
            }
            final String _tmpContentType2;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType2 = null;
            } else {
              _tmpContentType2 = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType_1)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType_1);
            }
            // A NULL blacklist column gives a null BlackLimit. Otherwise the stored string is
            // parsed into a list and wrapped in a new BlackLimit.
            final BlackLimit _tmpBlacklistTips;
            if (!_cursor.isNull(_cursorIndexOfBlacklistTips)) {
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBlacklistTips)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBlacklistTips);
              }
              final ArrayList<BlackItem> _tmpList;
              // stringToBlackItems returns an ArrayList, which is exactly the list type the
              // BlackLimit constructor receives here.
              _tmpList = __databaseConverters.stringToBlackItems(_tmp_6);
              _tmpBlacklistTips = new BlackLimit(_tmpList);
            } else {
              _tmpBlacklistTips = null;
            }
            // The constructor arguments follow the entity's parameter order, not the SQL column
            // order. For example, contentType2 comes before contentType in both, so a mix-up would
            // only show up as swapped values.
            _result = new MetaAppInfoEntity(_tmpId,_tmpPackageName,_tmpAppName,_tmpDisplayName,_tmpIconUrl,_tmpAppVersionName,_tmpAppVersionCode,_tmpFileSize,_tmpCdnUrl,_tmpUpdateTime,_tmpInstallEnvStatus,_tmpActiveStatus,_tmpBusinessStatus,_tmpCentralDirectorySHA1,_tmpCaCentralDirectorySHA1,_tmpAppDownCount,_tmpCommentCount,_tmpRating,_tmpBriefIntro,_tmpManufacturer,_tmpShareUserUuid,_tmpMinUnpackVersion,_tmpCaFileSize,_tmpCa,_tmpGameFlag,_tmpApkUrl,_tmpNa,_tmpHasOuterChain,_tmpIconHeadTag,_tmpImageUrls,_tmpImages,_tmpVideos,_tmpInformations,_tmpDescription,_tmpRegenerationMode,_tmpUpdateImplementation,_tmpTabs,_tmpRealNameAuthenticationMethod,_tmpResType,_tmpAgeClass,_tmpContentType2,_tmpContentType,_tmpBlacklistTips);
          } else {
            // No matching row: the suspending call resumes with null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, for example when a converter rejects
          // malformed text. The cursor and the pooled query are freed either way.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns only the installEnvStatus of the row with the given id. It returns null
   * both when no row exists and when the stored value is NULL, so callers cannot tell the two
   * apart.
   */
  @Override
  public Object getInstallEnvStatus(final long id, final Continuation<? super String> $completion) {
    // Selects one column, so the value is read by index 0 instead of by name. LIMIT 1 means at
    // most one row.
    final String _sql = "SELECT (installEnvStatus) FROM meta_app WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so it is always bound as a value and never as NULL.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // moveToFirst is false when the id is absent. Otherwise column 0 may still be NULL, and
          // both cases give null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // Missing id: returns null, the same value as a stored NULL status.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the first row matching a package name and an installEnvStatus value. It
   * shares its SQL and mapping with findAndroidAppByPackage; only the caller-supplied status value
   * differs.
   */
  @Override
  public Object findVirtualAppByPackage(final String packageName, final String virtual,
      final Continuation<? super MetaAppInfoEntity> $completion) {
    // LIMIT 1 with no ORDER BY: when several rows share the package name and status, which one
    // comes back is not fixed.
    final String _sql = "SELECT * FROM meta_app WHERE packageName = ? AND installEnvStatus = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    // A null status is bound as SQL NULL, which never equals anything, so the lookup returns null.
    if (virtual == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtual);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaAppInfoEntity>() {
      @Override
      public MetaAppInfoEntity call() throws Exception {
        // Reads the full row. Every column must exist by name, otherwise the lookups below throw
        // before any row is examined.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The index lookups match those in findAndroidAppByPackage one for one. Adding a column
          // means updating all four row readers in the same way.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfCdnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdnUrl");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfInstallEnvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installEnvStatus");
          final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centralDirectorySHA1");
          final int _cursorIndexOfCaCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "caCentralDirectorySHA1");
          final int _cursorIndexOfAppDownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfBriefIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "briefIntro");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfShareUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserUuid");
          final int _cursorIndexOfMinUnpackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minUnpackVersion");
          final int _cursorIndexOfCaFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "caFileSize");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
          final int _cursorIndexOfGameFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gameFlag");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfNa = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
          final int _cursorIndexOfHasOuterChain = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOuterChain");
          final int _cursorIndexOfIconHeadTag = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHeadTag");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInformations = CursorUtil.getColumnIndexOrThrow(_cursor, "informations");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegenerationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "regenerationMode");
          final int _cursorIndexOfUpdateImplementation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateImplementation");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfRealNameAuthenticationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "realNameAuthenticationMethod");
          final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
          final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType2");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfBlacklistTips = CursorUtil.getColumnIndexOrThrow(_cursor, "black_limit_list");
          final MetaAppInfoEntity _result;
          // At most one row is mapped. With no match the method returns null rather than an empty
          // entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final long _tmpAppVersionCode;
            _tmpAppVersionCode = _cursor.getLong(_cursorIndexOfAppVersionCode);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpCdnUrl;
            if (_cursor.isNull(_cursorIndexOfCdnUrl)) {
              _tmpCdnUrl = null;
            } else {
              _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpInstallEnvStatus;
            if (_cursor.isNull(_cursorIndexOfInstallEnvStatus)) {
              _tmpInstallEnvStatus = null;
            } else {
              _tmpInstallEnvStatus = _cursor.getString(_cursorIndexOfInstallEnvStatus);
            }
            final String _tmpActiveStatus;
            if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
              _tmpActiveStatus = null;
            } else {
              _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
            }
            final String _tmpBusinessStatus;
            if (_cursor.isNull(_cursorIndexOfBusinessStatus)) {
              _tmpBusinessStatus = null;
            } else {
              _tmpBusinessStatus = _cursor.getString(_cursorIndexOfBusinessStatus);
            }
            final String _tmpCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCentralDirectorySHA1)) {
              _tmpCentralDirectorySHA1 = null;
            } else {
              _tmpCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCentralDirectorySHA1);
            }
            final String _tmpCaCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCaCentralDirectorySHA1)) {
              _tmpCaCentralDirectorySHA1 = null;
            } else {
              _tmpCaCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCaCentralDirectorySHA1);
            }
            final long _tmpAppDownCount;
            _tmpAppDownCount = _cursor.getLong(_cursorIndexOfAppDownCount);
            final long _tmpCommentCount;
            _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final String _tmpBriefIntro;
            if (_cursor.isNull(_cursorIndexOfBriefIntro)) {
              _tmpBriefIntro = null;
            } else {
              _tmpBriefIntro = _cursor.getString(_cursorIndexOfBriefIntro);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpShareUserUuid;
            if (_cursor.isNull(_cursorIndexOfShareUserUuid)) {
              _tmpShareUserUuid = null;
            } else {
              _tmpShareUserUuid = _cursor.getString(_cursorIndexOfShareUserUuid);
            }
            final int _tmpMinUnpackVersion;
            _tmpMinUnpackVersion = _cursor.getInt(_cursorIndexOfMinUnpackVersion);
            final long _tmpCaFileSize;
            _tmpCaFileSize = _cursor.getLong(_cursorIndexOfCaFileSize);
            final String _tmpCa;
            if (_cursor.isNull(_cursorIndexOfCa)) {
              _tmpCa = null;
            } else {
              _tmpCa = _cursor.getString(_cursorIndexOfCa);
            }
            final long _tmpGameFlag;
            _tmpGameFlag = _cursor.getLong(_cursorIndexOfGameFlag);
            final String _tmpApkUrl;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _tmpApkUrl = null;
            } else {
              _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            }
            final String _tmpNa;
            if (_cursor.isNull(_cursorIndexOfNa)) {
              _tmpNa = null;
            } else {
              _tmpNa = _cursor.getString(_cursorIndexOfNa);
            }
            // The stored integer is turned back into a boolean by testing for non-zero, which
            // reverses the 1/0 written by the adapters.
            final boolean _tmpHasOuterChain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOuterChain);
            _tmpHasOuterChain = _tmp != 0;
            final String _tmpIconHeadTag;
            if (_cursor.isNull(_cursorIndexOfIconHeadTag)) {
              _tmpIconHeadTag = null;
            } else {
              _tmpIconHeadTag = _cursor.getString(_cursorIndexOfIconHeadTag);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            final List<String> _tmpImageUrls;
            _tmpImageUrls = __databaseConverters.stringToStringList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<GameImageInfo> _tmpImages;
            _tmpImages = __databaseConverters.stringToImageInfoList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<BraroRiaInfo> _tmpVideos;
            _tmpVideos = __databaseConverters.stringToVideoInfoList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInformations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInformations);
            }
            final List<GameDetailInformation> _tmpInformations;
            _tmpInformations = __databaseConverters.stringToDetailInfoList(_tmp_4);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegenerationMode;
            if (_cursor.isNull(_cursorIndexOfRegenerationMode)) {
              _tmpRegenerationMode = null;
            } else {
              _tmpRegenerationMode = _cursor.getString(_cursorIndexOfRegenerationMode);
            }
            final String _tmpUpdateImplementation;
            if (_cursor.isNull(_cursorIndexOfUpdateImplementation)) {
              _tmpUpdateImplementation = null;
            } else {
              _tmpUpdateImplementation = _cursor.getString(_cursorIndexOfUpdateImplementation);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTabs);
            }
            final List<GameDetailTabInfo> _tmpTabs;
            _tmpTabs = __databaseConverters.stringToTabInfoList(_tmp_5);
            final String _tmpRealNameAuthenticationMethod;
            if (_cursor.isNull(_cursorIndexOfRealNameAuthenticationMethod)) {
              _tmpRealNameAuthenticationMethod = null;
            } else {
              _tmpRealNameAuthenticationMethod = _cursor.getString(_cursorIndexOfRealNameAuthenticationMethod);
            }
            final String _tmpResType;
            if (_cursor.isNull(_cursorIndexOfResType)) {
              _tmpResType = null;
            } else {
              _tmpResType = _cursor.getString(_cursorIndexOfResType);
            }
            final String _tmpAgeClass;
            if (_cursor.isNull(_cursorIndexOfAgeClass)) {
              _tmpAgeClass = null;
            } else {
              _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
            }
            final String _tmpContentType2;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType2 = null;
            } else {
              _tmpContentType2 = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType_1)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType_1);
            }
            // The outer NULL check decides between null and a BlackLimit. The inner check repeats
            // that same test and always takes the getString branch here.
            final BlackLimit _tmpBlacklistTips;
            if (!_cursor.isNull(_cursorIndexOfBlacklistTips)) {
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBlacklistTips)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBlacklistTips);
              }
              final ArrayList<BlackItem> _tmpList;
              _tmpList = __databaseConverters.stringToBlackItems(_tmp_6);
              _tmpBlacklistTips = new BlackLimit(_tmpList);
            } else {
              _tmpBlacklistTips = null;
            }
            // Builds the entity from all 43 decoded values in constructor order. contentType2 is
            // placed before contentType.
            _result = new MetaAppInfoEntity(_tmpId,_tmpPackageName,_tmpAppName,_tmpDisplayName,_tmpIconUrl,_tmpAppVersionName,_tmpAppVersionCode,_tmpFileSize,_tmpCdnUrl,_tmpUpdateTime,_tmpInstallEnvStatus,_tmpActiveStatus,_tmpBusinessStatus,_tmpCentralDirectorySHA1,_tmpCaCentralDirectorySHA1,_tmpAppDownCount,_tmpCommentCount,_tmpRating,_tmpBriefIntro,_tmpManufacturer,_tmpShareUserUuid,_tmpMinUnpackVersion,_tmpCaFileSize,_tmpCa,_tmpGameFlag,_tmpApkUrl,_tmpNa,_tmpHasOuterChain,_tmpIconHeadTag,_tmpImageUrls,_tmpImages,_tmpVideos,_tmpInformations,_tmpDescription,_tmpRegenerationMode,_tmpUpdateImplementation,_tmpTabs,_tmpRealNameAuthenticationMethod,_tmpResType,_tmpAgeClass,_tmpContentType2,_tmpContentType,_tmpBlacklistTips);
          } else {
            // No matching package and status: resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns how many rows have the given id. It works as an existence check that
   * yields a number instead of loading the row.
   */
  @Override
  public Object countById(final long id, final Continuation<? super Integer> $completion) {
    // COUNT always returns exactly one row with an integer. Example: an existing id gives 1, and
    // an unknown id gives 0 rather than an empty cursor.
    final String _sql = "SELECT COUNT(id) FROM meta_app WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because the aggregate always yields a row, the null branches here do not come into
          // play for this query. The result is the count read as an int.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The count is read as an int and boxed into the Integer result.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the first row with the given package name, whatever its installEnvStatus.
   * It returns null when there is none or when the argument is null.
   */
  @Override
  public Object findAppByPackageName(final String packageName,
      final Continuation<? super MetaAppInfoEntity> $completion) {
    // Unlike the two package lookups above, this query does not filter on installEnvStatus. When a
    // package has several rows, any one of them may be returned.
    final String _sql = "SELECT * FROM meta_app WHERE packageName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name is bound as NULL. Since NULL never compares equal in SQL, the query
    // returns no rows.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaAppInfoEntity>() {
      @Override
      public MetaAppInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the SELECT * result does not matter.
          // Only the names have to exist.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfCdnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdnUrl");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfInstallEnvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installEnvStatus");
          final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centralDirectorySHA1");
          final int _cursorIndexOfCaCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "caCentralDirectorySHA1");
          final int _cursorIndexOfAppDownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfBriefIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "briefIntro");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfShareUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserUuid");
          final int _cursorIndexOfMinUnpackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minUnpackVersion");
          final int _cursorIndexOfCaFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "caFileSize");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
          final int _cursorIndexOfGameFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gameFlag");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfNa = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
          final int _cursorIndexOfHasOuterChain = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOuterChain");
          final int _cursorIndexOfIconHeadTag = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHeadTag");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInformations = CursorUtil.getColumnIndexOrThrow(_cursor, "informations");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegenerationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "regenerationMode");
          final int _cursorIndexOfUpdateImplementation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateImplementation");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfRealNameAuthenticationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "realNameAuthenticationMethod");
          final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
          final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType2");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfBlacklistTips = CursorUtil.getColumnIndexOrThrow(_cursor, "black_limit_list");
          final MetaAppInfoEntity _result;
          // Reads at most one row, as the LIMIT allows. An empty cursor gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final long _tmpAppVersionCode;
            _tmpAppVersionCode = _cursor.getLong(_cursorIndexOfAppVersionCode);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpCdnUrl;
            if (_cursor.isNull(_cursorIndexOfCdnUrl)) {
              _tmpCdnUrl = null;
            } else {
              _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpInstallEnvStatus;
            if (_cursor.isNull(_cursorIndexOfInstallEnvStatus)) {
              _tmpInstallEnvStatus = null;
            } else {
              _tmpInstallEnvStatus = _cursor.getString(_cursorIndexOfInstallEnvStatus);
            }
            final String _tmpActiveStatus;
            if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
              _tmpActiveStatus = null;
            } else {
              _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
            }
            final String _tmpBusinessStatus;
            if (_cursor.isNull(_cursorIndexOfBusinessStatus)) {
              _tmpBusinessStatus = null;
            } else {
              _tmpBusinessStatus = _cursor.getString(_cursorIndexOfBusinessStatus);
            }
            final String _tmpCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCentralDirectorySHA1)) {
              _tmpCentralDirectorySHA1 = null;
            } else {
              _tmpCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCentralDirectorySHA1);
            }
            final String _tmpCaCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCaCentralDirectorySHA1)) {
              _tmpCaCentralDirectorySHA1 = null;
            } else {
              _tmpCaCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCaCentralDirectorySHA1);
            }
            final long _tmpAppDownCount;
            _tmpAppDownCount = _cursor.getLong(_cursorIndexOfAppDownCount);
            final long _tmpCommentCount;
            _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final String _tmpBriefIntro;
            if (_cursor.isNull(_cursorIndexOfBriefIntro)) {
              _tmpBriefIntro = null;
            } else {
              _tmpBriefIntro = _cursor.getString(_cursorIndexOfBriefIntro);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpShareUserUuid;
            if (_cursor.isNull(_cursorIndexOfShareUserUuid)) {
              _tmpShareUserUuid = null;
            } else {
              _tmpShareUserUuid = _cursor.getString(_cursorIndexOfShareUserUuid);
            }
            final int _tmpMinUnpackVersion;
            _tmpMinUnpackVersion = _cursor.getInt(_cursorIndexOfMinUnpackVersion);
            final long _tmpCaFileSize;
            _tmpCaFileSize = _cursor.getLong(_cursorIndexOfCaFileSize);
            final String _tmpCa;
            if (_cursor.isNull(_cursorIndexOfCa)) {
              _tmpCa = null;
            } else {
              _tmpCa = _cursor.getString(_cursorIndexOfCa);
            }
            final long _tmpGameFlag;
            _tmpGameFlag = _cursor.getLong(_cursorIndexOfGameFlag);
            final String _tmpApkUrl;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _tmpApkUrl = null;
            } else {
              _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            }
            final String _tmpNa;
            if (_cursor.isNull(_cursorIndexOfNa)) {
              _tmpNa = null;
            } else {
              _tmpNa = _cursor.getString(_cursorIndexOfNa);
            }
            final boolean _tmpHasOuterChain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOuterChain);
            _tmpHasOuterChain = _tmp != 0;
            final String _tmpIconHeadTag;
            if (_cursor.isNull(_cursorIndexOfIconHeadTag)) {
              _tmpIconHeadTag = null;
            } else {
              _tmpIconHeadTag = _cursor.getString(_cursorIndexOfIconHeadTag);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            // List columns go through the same converter pairs as in the other readers, and each
            // converter receives null when its column is NULL.
            final List<String> _tmpImageUrls;
            _tmpImageUrls = __databaseConverters.stringToStringList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<GameImageInfo> _tmpImages;
            _tmpImages = __databaseConverters.stringToImageInfoList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<BraroRiaInfo> _tmpVideos;
            _tmpVideos = __databaseConverters.stringToVideoInfoList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInformations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInformations);
            }
            final List<GameDetailInformation> _tmpInformations;
            _tmpInformations = __databaseConverters.stringToDetailInfoList(_tmp_4);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegenerationMode;
            if (_cursor.isNull(_cursorIndexOfRegenerationMode)) {
              _tmpRegenerationMode = null;
            } else {
              _tmpRegenerationMode = _cursor.getString(_cursorIndexOfRegenerationMode);
            }
            final String _tmpUpdateImplementation;
            if (_cursor.isNull(_cursorIndexOfUpdateImplementation)) {
              _tmpUpdateImplementation = null;
            } else {
              _tmpUpdateImplementation = _cursor.getString(_cursorIndexOfUpdateImplementation);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTabs);
            }
            final List<GameDetailTabInfo> _tmpTabs;
            _tmpTabs = __databaseConverters.stringToTabInfoList(_tmp_5);
            final String _tmpRealNameAuthenticationMethod;
            if (_cursor.isNull(_cursorIndexOfRealNameAuthenticationMethod)) {
              _tmpRealNameAuthenticationMethod = null;
            } else {
              _tmpRealNameAuthenticationMethod = _cursor.getString(_cursorIndexOfRealNameAuthenticationMethod);
            }
            final String _tmpResType;
            if (_cursor.isNull(_cursorIndexOfResType)) {
              _tmpResType = null;
            } else {
              _tmpResType = _cursor.getString(_cursorIndexOfResType);
            }
            final String _tmpAgeClass;
            if (_cursor.isNull(_cursorIndexOfAgeClass)) {
              _tmpAgeClass = null;
            } else {
              _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
            }
            final String _tmpContentType2;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType2 = null;
            } else {
              _tmpContentType2 = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType_1)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType_1);
            }
            // Same blacklist rule as the other readers: a NULL column leaves the BlackLimit null
            // instead of an empty one.
            final BlackLimit _tmpBlacklistTips;
            if (!_cursor.isNull(_cursorIndexOfBlacklistTips)) {
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBlacklistTips)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBlacklistTips);
              }
              final ArrayList<BlackItem> _tmpList;
              _tmpList = __databaseConverters.stringToBlackItems(_tmp_6);
              _tmpBlacklistTips = new BlackLimit(_tmpList);
            } else {
              _tmpBlacklistTips = null;
            }
            // Builds the entity in constructor order. The value read from the contentType2 column
            // is passed before the one from contentType.
            _result = new MetaAppInfoEntity(_tmpId,_tmpPackageName,_tmpAppName,_tmpDisplayName,_tmpIconUrl,_tmpAppVersionName,_tmpAppVersionCode,_tmpFileSize,_tmpCdnUrl,_tmpUpdateTime,_tmpInstallEnvStatus,_tmpActiveStatus,_tmpBusinessStatus,_tmpCentralDirectorySHA1,_tmpCaCentralDirectorySHA1,_tmpAppDownCount,_tmpCommentCount,_tmpRating,_tmpBriefIntro,_tmpManufacturer,_tmpShareUserUuid,_tmpMinUnpackVersion,_tmpCaFileSize,_tmpCa,_tmpGameFlag,_tmpApkUrl,_tmpNa,_tmpHasOuterChain,_tmpIconHeadTag,_tmpImageUrls,_tmpImages,_tmpVideos,_tmpInformations,_tmpDescription,_tmpRegenerationMode,_tmpUpdateImplementation,_tmpTabs,_tmpRealNameAuthenticationMethod,_tmpResType,_tmpAgeClass,_tmpContentType2,_tmpContentType,_tmpBlacklistTips);
          } else {
            _result = null;
          }
          // Returns the mapped entity or null. The finally block below then frees the cursor and
          // the query.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the row with the given id, or null when no row has it.
   */
  @Override
  public Object findAppById(final long id, final Continuation<? super MetaAppInfoEntity> $completion) {
    // There is no LIMIT. If several rows ever shared an id, only the first one the cursor returned
    // would be mapped and the rest would be ignored.
    final String _sql = "SELECT * FROM meta_app WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive id is always bound as a value. An id that is not in the table simply yields an
    // empty cursor.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaAppInfoEntity>() {
      @Override
      public MetaAppInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 43 columns are resolved by name up front. A renamed column throws here rather than
          // silently reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfCdnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cdnUrl");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfInstallEnvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installEnvStatus");
          final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centralDirectorySHA1");
          final int _cursorIndexOfCaCentralDirectorySHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "caCentralDirectorySHA1");
          final int _cursorIndexOfAppDownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfBriefIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "briefIntro");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfShareUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserUuid");
          final int _cursorIndexOfMinUnpackVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minUnpackVersion");
          final int _cursorIndexOfCaFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "caFileSize");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
          final int _cursorIndexOfGameFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gameFlag");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfNa = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
          final int _cursorIndexOfHasOuterChain = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOuterChain");
          final int _cursorIndexOfIconHeadTag = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHeadTag");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfInformations = CursorUtil.getColumnIndexOrThrow(_cursor, "informations");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegenerationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "regenerationMode");
          final int _cursorIndexOfUpdateImplementation = CursorUtil.getColumnIndexOrThrow(_cursor, "updateImplementation");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfRealNameAuthenticationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "realNameAuthenticationMethod");
          final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
          final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType2");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfBlacklistTips = CursorUtil.getColumnIndexOrThrow(_cursor, "black_limit_list");
          final MetaAppInfoEntity _result;
          // Maps only the first row of the cursor. An empty result leads to the null branch
          // further down.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final long _tmpAppVersionCode;
            _tmpAppVersionCode = _cursor.getLong(_cursorIndexOfAppVersionCode);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpCdnUrl;
            if (_cursor.isNull(_cursorIndexOfCdnUrl)) {
              _tmpCdnUrl = null;
            } else {
              _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpInstallEnvStatus;
            if (_cursor.isNull(_cursorIndexOfInstallEnvStatus)) {
              _tmpInstallEnvStatus = null;
            } else {
              _tmpInstallEnvStatus = _cursor.getString(_cursorIndexOfInstallEnvStatus);
            }
            final String _tmpActiveStatus;
            if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
              _tmpActiveStatus = null;
            } else {
              _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
            }
            final String _tmpBusinessStatus;
            if (_cursor.isNull(_cursorIndexOfBusinessStatus)) {
              _tmpBusinessStatus = null;
            } else {
              _tmpBusinessStatus = _cursor.getString(_cursorIndexOfBusinessStatus);
            }
            final String _tmpCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCentralDirectorySHA1)) {
              _tmpCentralDirectorySHA1 = null;
            } else {
              _tmpCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCentralDirectorySHA1);
            }
            final String _tmpCaCentralDirectorySHA1;
            if (_cursor.isNull(_cursorIndexOfCaCentralDirectorySHA1)) {
              _tmpCaCentralDirectorySHA1 = null;
            } else {
              _tmpCaCentralDirectorySHA1 = _cursor.getString(_cursorIndexOfCaCentralDirectorySHA1);
            }
            final long _tmpAppDownCount;
            _tmpAppDownCount = _cursor.getLong(_cursorIndexOfAppDownCount);
            final long _tmpCommentCount;
            _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final String _tmpBriefIntro;
            if (_cursor.isNull(_cursorIndexOfBriefIntro)) {
              _tmpBriefIntro = null;
            } else {
              _tmpBriefIntro = _cursor.getString(_cursorIndexOfBriefIntro);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpShareUserUuid;
            if (_cursor.isNull(_cursorIndexOfShareUserUuid)) {
              _tmpShareUserUuid = null;
            } else {
              _tmpShareUserUuid = _cursor.getString(_cursorIndexOfShareUserUuid);
            }
            final int _tmpMinUnpackVersion;
            _tmpMinUnpackVersion = _cursor.getInt(_cursorIndexOfMinUnpackVersion);
            final long _tmpCaFileSize;
            _tmpCaFileSize = _cursor.getLong(_cursorIndexOfCaFileSize);
            final String _tmpCa;
            if (_cursor.isNull(_cursorIndexOfCa)) {
              _tmpCa = null;
            } else {
              _tmpCa = _cursor.getString(_cursorIndexOfCa);
            }
            final long _tmpGameFlag;
            _tmpGameFlag = _cursor.getLong(_cursorIndexOfGameFlag);
            final String _tmpApkUrl;
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _tmpApkUrl = null;
            } else {
              _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            }
            final String _tmpNa;
            if (_cursor.isNull(_cursorIndexOfNa)) {
              _tmpNa = null;
            } else {
              _tmpNa = _cursor.getString(_cursorIndexOfNa);
            }
            final boolean _tmpHasOuterChain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOuterChain);
            _tmpHasOuterChain = _tmp != 0;
            final String _tmpIconHeadTag;
            if (_cursor.isNull(_cursorIndexOfIconHeadTag)) {
              _tmpIconHeadTag = null;
            } else {
              _tmpIconHeadTag = _cursor.getString(_cursorIndexOfIconHeadTag);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            final List<String> _tmpImageUrls;
            _tmpImageUrls = __databaseConverters.stringToStringList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<GameImageInfo> _tmpImages;
            _tmpImages = __databaseConverters.stringToImageInfoList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<BraroRiaInfo> _tmpVideos;
            _tmpVideos = __databaseConverters.stringToVideoInfoList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInformations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInformations);
            }
            final List<GameDetailInformation> _tmpInformations;
            _tmpInformations = __databaseConverters.stringToDetailInfoList(_tmp_4);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegenerationMode;
            if (_cursor.isNull(_cursorIndexOfRegenerationMode)) {
              _tmpRegenerationMode = null;
            } else {
              _tmpRegenerationMode = _cursor.getString(_cursorIndexOfRegenerationMode);
            }
            final String _tmpUpdateImplementation;
            if (_cursor.isNull(_cursorIndexOfUpdateImplementation)) {
              _tmpUpdateImplementation = null;
            } else {
              _tmpUpdateImplementation = _cursor.getString(_cursorIndexOfUpdateImplementation);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTabs);
            }
            final List<GameDetailTabInfo> _tmpTabs;
            _tmpTabs = __databaseConverters.stringToTabInfoList(_tmp_5);
            final String _tmpRealNameAuthenticationMethod;
            if (_cursor.isNull(_cursorIndexOfRealNameAuthenticationMethod)) {
              _tmpRealNameAuthenticationMethod = null;
            } else {
              _tmpRealNameAuthenticationMethod = _cursor.getString(_cursorIndexOfRealNameAuthenticationMethod);
            }
            final String _tmpResType;
            if (_cursor.isNull(_cursorIndexOfResType)) {
              _tmpResType = null;
            } else {
              _tmpResType = _cursor.getString(_cursorIndexOfResType);
            }
            final String _tmpAgeClass;
            if (_cursor.isNull(_cursorIndexOfAgeClass)) {
              _tmpAgeClass = null;
            } else {
              _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
            }
            final String _tmpContentType2;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType2 = null;
            } else {
              _tmpContentType2 = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType_1)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType_1);
            }
            final BlackLimit _tmpBlacklistTips;
            if (!_cursor.isNull(_cursorIndexOfBlacklistTips)) {
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBlacklistTips)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBlacklistTips);
              }
              final ArrayList<BlackItem> _tmpList;
              _tmpList = __databaseConverters.stringToBlackItems(_tmp_6);
              _tmpBlacklistTips = new BlackLimit(_tmpList);
            } else {
              _tmpBlacklistTips = null;
            }
            // The entity is built only after every column has been decoded. If a converter throws
            // partway through, nothing is returned and the finally block still cleans up.
            _result = new MetaAppInfoEntity(_tmpId,_tmpPackageName,_tmpAppName,_tmpDisplayName,_tmpIconUrl,_tmpAppVersionName,_tmpAppVersionCode,_tmpFileSize,_tmpCdnUrl,_tmpUpdateTime,_tmpInstallEnvStatus,_tmpActiveStatus,_tmpBusinessStatus,_tmpCentralDirectorySHA1,_tmpCaCentralDirectorySHA1,_tmpAppDownCount,_tmpCommentCount,_tmpRating,_tmpBriefIntro,_tmpManufacturer,_tmpShareUserUuid,_tmpMinUnpackVersion,_tmpCaFileSize,_tmpCa,_tmpGameFlag,_tmpApkUrl,_tmpNa,_tmpHasOuterChain,_tmpIconHeadTag,_tmpImageUrls,_tmpImages,_tmpVideos,_tmpInformations,_tmpDescription,_tmpRegenerationMode,_tmpUpdateImplementation,_tmpTabs,_tmpRealNameAuthenticationMethod,_tmpResType,_tmpAgeClass,_tmpContentType2,_tmpContentType,_tmpBlacklistTips);
          } else {
            // Unknown id: returns null without throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and releases the pooled query after the read, whether mapping
          // succeeded or failed, so the query object can be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
