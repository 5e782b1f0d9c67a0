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

import com.meta.box.data.model.DeleteMyGameInfo;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.UpdateMyGameInfoCdnUrl;
import com.meta.box.data.model.UpdateMyGameInfoDuration;
import com.meta.box.data.model.UpdateMyGameInfoLoadPercent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link MyGameDao} for meta_my_game, in the form Room's processor
 * writes: adapters for the entity and its partial rows, each call run through CoroutinesRoom
 * (writes in a transaction), queries as given on the DAO.
 */
public final class MyGameDao_Impl implements MyGameDao {
    private static final String COLUMNS = "`gameId`,`appDownCount`,`briefIntro`,`duration`,`fileSize`,`name`,`iconUrl`,`packageName`,`lastPlayTime`,`beginPlayTime`,`updateTime`,`loadPercent`,`cdnUrl`,`playGameCount`,`gameFlag`";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MyGameInfoEntity> __insertionAdapterOfMyGameInfoEntity;
    private final EntityDeletionOrUpdateAdapter<MyGameInfoEntity> __updateAdapterOfMyGameInfoEntity;
    private final EntityDeletionOrUpdateAdapter<UpdateMyGameInfoLoadPercent> __updateAdapterOfLoadPercent;
    private final EntityDeletionOrUpdateAdapter<UpdateMyGameInfoDuration> __updateAdapterOfDuration;
    private final EntityDeletionOrUpdateAdapter<UpdateMyGameInfoCdnUrl> __updateAdapterOfCdnUrl;
    private final EntityDeletionOrUpdateAdapter<DeleteMyGameInfo> __deletionAdapterOfDeleteMyGameInfo;

    public MyGameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyGameInfoEntity = new EntityInsertionAdapter<MyGameInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `meta_my_game` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyGameInfoEntity value) {
                bindEntity(stmt, value);
            }
        };
        this.__updateAdapterOfMyGameInfoEntity = new EntityDeletionOrUpdateAdapter<MyGameInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `meta_my_game` SET `gameId` = ?,`appDownCount` = ?,`briefIntro` = ?,`duration` = ?,`fileSize` = ?,`name` = ?,`iconUrl` = ?,`packageName` = ?,`lastPlayTime` = ?,`beginPlayTime` = ?,`updateTime` = ?,`loadPercent` = ?,`cdnUrl` = ?,`playGameCount` = ?,`gameFlag` = ? WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyGameInfoEntity value) {
                bindEntity(stmt, value);
                stmt.bindLong(16, value.getGameId());
            }
        };
        this.__updateAdapterOfLoadPercent = new EntityDeletionOrUpdateAdapter<UpdateMyGameInfoLoadPercent>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `meta_my_game` SET `gameId` = ?,`loadPercent` = ? WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateMyGameInfoLoadPercent value) {
                stmt.bindLong(1, value.getGameId());
                stmt.bindDouble(2, value.getLoadPercent());
                stmt.bindLong(3, value.getGameId());
            }
        };
        this.__updateAdapterOfDuration = new EntityDeletionOrUpdateAdapter<UpdateMyGameInfoDuration>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `meta_my_game` SET `gameId` = ?,`duration` = ? WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateMyGameInfoDuration value) {
                stmt.bindLong(1, value.getGameId());
                stmt.bindLong(2, value.getDuration());
                stmt.bindLong(3, value.getGameId());
            }
        };
        this.__updateAdapterOfCdnUrl = new EntityDeletionOrUpdateAdapter<UpdateMyGameInfoCdnUrl>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `meta_my_game` SET `gameId` = ?,`cdnUrl` = ? WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateMyGameInfoCdnUrl value) {
                stmt.bindLong(1, value.getGameId());
                stmt.bindString(2, value.getCdnUrl());
                stmt.bindLong(3, value.getGameId());
            }
        };
        this.__deletionAdapterOfDeleteMyGameInfo = new EntityDeletionOrUpdateAdapter<DeleteMyGameInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `meta_my_game` WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeleteMyGameInfo value) {
                stmt.bindLong(1, value.getGameId());
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindEntity(SupportSQLiteStatement stmt, MyGameInfoEntity value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getAppDownCount());
        bindString(stmt, 3, value.getBriefIntro());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getFileSize());
        bindString(stmt, 6, value.getName());
        bindString(stmt, 7, value.getIconUrl());
        bindString(stmt, 8, value.getPackageName());
        stmt.bindLong(9, value.getLastPlayTime());
        stmt.bindLong(10, value.getBeginPlayTime());
        stmt.bindLong(11, value.getUpdateTime());
        stmt.bindDouble(12, value.getLoadPercent());
        bindString(stmt, 13, value.getCdnUrl());
        stmt.bindLong(14, value.getPlayGameCount());
        stmt.bindLong(15, value.getGameFlag());
    }

    private static String getString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** Reads the rows of a SELECT * on meta_my_game, columns found by name. */
    private static List<MyGameInfoEntity> readEntities(Cursor c) {
        final int gameId = CursorUtil.getColumnIndexOrThrow(c, "gameId");
        final int appDownCount = CursorUtil.getColumnIndexOrThrow(c, "appDownCount");
        final int briefIntro = CursorUtil.getColumnIndexOrThrow(c, "briefIntro");
        final int duration = CursorUtil.getColumnIndexOrThrow(c, "duration");
        final int fileSize = CursorUtil.getColumnIndexOrThrow(c, "fileSize");
        final int name = CursorUtil.getColumnIndexOrThrow(c, "name");
        final int iconUrl = CursorUtil.getColumnIndexOrThrow(c, "iconUrl");
        final int packageName = CursorUtil.getColumnIndexOrThrow(c, "packageName");
        final int lastPlayTime = CursorUtil.getColumnIndexOrThrow(c, "lastPlayTime");
        final int beginPlayTime = CursorUtil.getColumnIndexOrThrow(c, "beginPlayTime");
        final int updateTime = CursorUtil.getColumnIndexOrThrow(c, "updateTime");
        final int loadPercent = CursorUtil.getColumnIndexOrThrow(c, "loadPercent");
        final int cdnUrl = CursorUtil.getColumnIndexOrThrow(c, "cdnUrl");
        final int playGameCount = CursorUtil.getColumnIndexOrThrow(c, "playGameCount");
        final int gameFlag = CursorUtil.getColumnIndexOrThrow(c, "gameFlag");
        final List<MyGameInfoEntity> result = new ArrayList<>(c.getCount());
        while (c.moveToNext()) {
            result.add(new MyGameInfoEntity(c.getLong(gameId), c.getLong(appDownCount), getString(c, briefIntro),
                    c.getLong(duration), c.getLong(fileSize), getString(c, name), getString(c, iconUrl),
                    getString(c, packageName), c.getLong(lastPlayTime), c.getLong(beginPlayTime),
                    c.getLong(updateTime), c.getFloat(loadPercent), getString(c, cdnUrl),
                    c.getLong(playGameCount), c.getLong(gameFlag)));
        }
        return result;
    }

    private <T> Object write(final EntityDeletionOrUpdateAdapter<T> adapter, final T value, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    adapter.handle(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    private <T> Object query(final RoomSQLiteQuery statement, final RowReader<T> reader, Continuation<? super T> continuation) {
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<T>() {
            @Override
            public T call() {
                final Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    return reader.read(cursor);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /** The first column of the first row as a number, or null for no row or a NULL value. */
    private static Long firstLong(Cursor cursor) {
        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
    }

    private static Integer firstInt(Cursor cursor) {
        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
    }

    private static MyGameInfoEntity firstEntity(Cursor cursor) {
        final List<MyGameInfoEntity> rows = readEntities(cursor);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public Object insertGame(final MyGameInfoEntity myGameInfoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMyGameInfoEntity.insert(myGameInfoEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateGame(MyGameInfoEntity myGameInfoEntity, Continuation<? super Unit> continuation) {
        return write(__updateAdapterOfMyGameInfoEntity, myGameInfoEntity, continuation);
    }

    @Override
    public Object updateLoadPercent(UpdateMyGameInfoLoadPercent pInfo, Continuation<? super Unit> pContinuation) {
        return write(__updateAdapterOfLoadPercent, pInfo, pContinuation);
    }

    @Override
    public Object updateDuration(UpdateMyGameInfoDuration pInfo, Continuation<? super Unit> pContinuation) {
        return write(__updateAdapterOfDuration, pInfo, pContinuation);
    }

    @Override
    public Object updateGameCdnUrl(UpdateMyGameInfoCdnUrl pInfo, Continuation<? super Unit> pContinuation) {
        return write(__updateAdapterOfCdnUrl, pInfo, pContinuation);
    }

    @Override
    public Object delete(DeleteMyGameInfo deleteMyGameInfo, Continuation<? super Unit> continuation) {
        return write(__deletionAdapterOfDeleteMyGameInfo, deleteMyGameInfo, continuation);
    }

    @Override
    public Object findRecentGames(int index, int size, Continuation<? super List<MyGameInfoEntity>> pContinuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM meta_my_game ORDER BY updateTime DESC LIMIT ?,?", 2);
        statement.bindLong(1, index);
        statement.bindLong(2, size);
        return query(statement, MyGameDao_Impl::readEntities, pContinuation);
    }

    @Override
    public Object findAllGames(Continuation<? super List<MyGameInfoEntity>> pContinuation) {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM meta_my_game", 0), MyGameDao_Impl::readEntities, pContinuation);
    }

    @Override
    public Object countGameById(long gameId, Continuation<? super Integer> pContinuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(gameId) FROM meta_my_game WHERE gameId = ?", 1);
        statement.bindLong(1, gameId);
        return query(statement, MyGameDao_Impl::firstInt, pContinuation);
    }

    @Override
    public Object findGameById(long id, Continuation<? super MyGameInfoEntity> pContinuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM meta_my_game WHERE gameId = ?", 1);
        statement.bindLong(1, id);
        return query(statement, MyGameDao_Impl::firstEntity, pContinuation);
    }

    @Override
    public Object findGameByPackageName(String packageName, Continuation<? super MyGameInfoEntity> pContinuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM meta_my_game WHERE packageName = ? LIMIT 1", 1);
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        return query(statement, MyGameDao_Impl::firstEntity, pContinuation);
    }

    @Override
    public Object countPlayedGames(Continuation<? super Integer> pContinuation) {
        return query(RoomSQLiteQuery.acquire("SELECT COUNT(gameId) FROM meta_my_game WHERE duration > 0", 0), MyGameDao_Impl::firstInt, pContinuation);
    }

    @Override
    public Object findMinGameId(Continuation<? super Long> pContinuation) {
        return query(RoomSQLiteQuery.acquire("SELECT MIN(gameId) FROM meta_my_game", 0), MyGameDao_Impl::firstLong, pContinuation);
    }

    @Override
    public Object findMaxGameId(Continuation<? super Long> pContinuation) {
        return query(RoomSQLiteQuery.acquire("SELECT MAX(gameId) FROM meta_my_game", 0), MyGameDao_Impl::firstLong, pContinuation);
    }
}
