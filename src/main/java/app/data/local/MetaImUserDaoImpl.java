/*
 * Room implementation of MetaImUserDao against the meta_im_user table. The constructor builds one
 * insert adapter and one update adapter, each holding its SQL and bind logic, and reuses them on
 * every write. Each query binds the uuid into a pooled RoomSQLiteQuery and runs through
 * CoroutinesRoom.execute, so the result reaches the caller via the continuation. Each query maps
 * the cursor and then closes the cursor and releases the statement in a finally block. Writes run
 * inside an explicit transaction that commits only if the adapter call returns normally.
 */
package app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meta.box.data.model.MetaSimpleUserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class MetaImUserDaoImpl implements MetaImUserDao {
    /**
     * The database every adapter and query is built against; all reads and writes go through it.
     */
    public final RoomDatabase database;

    /**
     * Holds the INSERT OR ABORT statement. A row whose uuid already exists raises a constraint
     * error instead of replacing the row.
     */
    public final EntityInsertionAdapter<MetaSimpleUserEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<MetaSimpleUserEntity> updateAdapter;

    public MetaImUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MetaSimpleUserEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 9 used in bind below; changing
                // one means changing the other.
                return "INSERT OR ABORT INTO `meta_im_user` (`uuid`,`nickname`,`avatar`,`gender`,`remark`,`metaNumber`,`nineBit`,`textColor`,`frameUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetaSimpleUserEntity value) {
                // Nullable strings are bound as SQL NULL, because bindString does not take null.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                // gender is a primitive int, so it needs no null check and is bound as a long.
                stmt.bindLong(4, value.getGender());
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getMetaNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMetaNumber());
                }
                if (value.getNineBit() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNineBit());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTextColor());
                }
                if (value.getFrameUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFrameUrl());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MetaSimpleUserEntity>(database) {
            @Override
            public String createQuery() {
                // Ten placeholders: nine SET values, then the uuid again for the WHERE key.
                return "UPDATE OR ABORT `meta_im_user` SET `uuid` = ?,`nickname` = ?,`avatar` = ?,`gender` = ?,`remark` = ?,`metaNumber` = ?,`nineBit` = ?,`textColor` = ?,`frameUrl` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetaSimpleUserEntity value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                stmt.bindLong(4, value.getGender());
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getMetaNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMetaNumber());
                }
                if (value.getNineBit() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNineBit());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTextColor());
                }
                if (value.getFrameUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFrameUrl());
                }
                // Index 10 fills the WHERE key with the same uuid bound at index 1. The row is
                // matched by its own key, and that key is written back unchanged.
                if (value.getUuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUuid());
                }
            }
        };
        // Built against the database but not kept in a field or used by any method below.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM meta_im_user";
            }
        };
    }

    @Override
    public Object countByUuid(final String uuid,
                              Continuation<? super Integer> $completion) {
        // A COUNT query always returns exactly one row, holding 0 when nothing matches.
        final String _sql = "SELECT COUNT(uuid) FROM meta_im_user WHERE uuid = ?";
        // Takes a statement with one argument slot from Room's pool. It must be released after
        // use, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid is bound as NULL. In SQL, uuid = NULL is never true, so the count comes back
        // 0.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // Lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction. execute suspends the caller and runs
        // the Callable on Room's executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    Integer _result;
                    // The null branches guard an empty cursor or a NULL value, but COUNT still
                    // yields a value such as 0 here.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement goes back to the pool; neither may
                    // be used after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertUser(final MetaSimpleUserEntity user,
                             Continuation<? super Unit> $completion) {
        // The Callable opens its own transaction. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateUser(final MetaSimpleUserEntity user,
                             Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows changed, which is dropped here. A uuid
                    // with no stored row changes nothing and raises no error.
                    updateAdapter.handle(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findUserByUuid(final String uuid,
                                 Continuation<? super MetaSimpleUserEntity> $completion) {
        final String _sql = "SELECT * FROM meta_im_user WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MetaSimpleUserEntity>() {
            public MetaSimpleUserEntity call() throws Exception {
                // Runs the pooled statement on the caller's behalf. The finally block below still
                // closes and releases it if mapping throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, so the column order of SELECT *
                    // does not matter. A missing column throws at this point.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfMetaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "metaNumber");
                    final int _cursorIndexOfNineBit = CursorUtil.getColumnIndexOrThrow(_cursor, "nineBit");
                    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
                    final int _cursorIndexOfFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frameUrl");
                    final MetaSimpleUserEntity _result;
                    // Only the first row is read, and an empty result yields null. The update
                    // statement matches rows by uuid, which makes uuid the key, so at most one row
                    // comes back.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final int _tmpGender;
                        // Read without a null check because the entity field is a primitive int.
                        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpMetaNumber;
                        if (_cursor.isNull(_cursorIndexOfMetaNumber)) {
                            _tmpMetaNumber = null;
                        } else {
                            _tmpMetaNumber = _cursor.getString(_cursorIndexOfMetaNumber);
                        }
                        final String _tmpNineBit;
                        if (_cursor.isNull(_cursorIndexOfNineBit)) {
                            _tmpNineBit = null;
                        } else {
                            _tmpNineBit = _cursor.getString(_cursorIndexOfNineBit);
                        }
                        final String _tmpTextColor;
                        if (_cursor.isNull(_cursorIndexOfTextColor)) {
                            _tmpTextColor = null;
                        } else {
                            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
                        }
                        final String _tmpFrameUrl;
                        if (_cursor.isNull(_cursorIndexOfFrameUrl)) {
                            _tmpFrameUrl = null;
                        } else {
                            _tmpFrameUrl = _cursor.getString(_cursorIndexOfFrameUrl);
                        }
                        // The argument order must match the entity constructor's parameter order,
                        // which is the same order as the insert columns.
                        _result = new MetaSimpleUserEntity(_tmpUuid, _tmpNickname, _tmpAvatar, _tmpGender, _tmpRemark, _tmpMetaNumber, _tmpNineBit, _tmpTextColor, _tmpFrameUrl);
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
}
