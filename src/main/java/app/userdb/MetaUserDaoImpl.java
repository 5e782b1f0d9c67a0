/*
 * Implementation of MetaUserDao. deleteUser binds the entity's primaryId into a prepared DELETE
 * and runs it in a transaction. getUser runs SELECT * through CoroutinesRoom and maps the first
 * cursor row, column by column, into a LegacyUserInfo; an empty table gives null. Both methods
 * resume the given continuation with their result.
 */
package app.userdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import data.entity.LegacyUserInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetaUserDaoImpl implements MetaUserDao {

    public final RoomDatabase database;

    /**
     * Deletes by primary key only; all other fields of the passed entity are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<LegacyUserInfo> deleteAdapter;

    public MetaUserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `meta_user` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // Binds primaryId to the single placeholder at index 1, since SQLite parameters
                // are one-based. Example: primaryId 7 deletes the row whose primaryId is 7.
                supportSQLiteStatement.bindLong(1, (long) ((LegacyUserInfo) obj).primaryId);
            }
        };
    }

    @Override
    public Object deleteUser(final LegacyUserInfo legacyUserInfo, Continuation<? super Unit> continuation) {
        // inTransaction is true. The explicit begin and end calls below wrap handle, so a failure
        // rolls the delete back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the affected row count, which is discarded here. A user
                    // missing from the table deletes nothing and the call still succeeds.
                    deleteAdapter.handle(legacyUserInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUser(Continuation<? super LegacyUserInfo> continuation) {
        // The query takes no arguments. It is released together with the cursor in the Callable's
        // finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM meta_user", 0);
        // false means the read is not run as a transaction. The cancellation signal lets coroutine
        // cancellation abort a running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<LegacyUserInfo>() {

            @Override
            public LegacyUserInfo call() throws Exception {
                String string;
                String string2;
                String string3;
                String string4;
                String string5;
                String string6;
                Cursor query = DBUtil.query(MetaUserDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before any reading.
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so a schema lacking any of these sixteen columns fails the whole call.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "primaryId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "account");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "age");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "bindAccount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bindIdCard");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "bindPhone");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "bindQQ");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "bindWeChat");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "birth");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isGuest");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "metaNumber");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "signature");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                    LegacyUserInfo metaUser = null;
                    // Only the first row is read, and any extra rows are ignored. An empty cursor
                    // leaves metaUser null.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // Text columns check isNull first, so a SQL NULL becomes a Java null.
                        // Integer columns are read with getInt directly.
                        String string7 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        if (query.isNull(columnIndexOrThrow3)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow3);
                        }
                        int i2 = query.getInt(columnIndexOrThrow4);
                        if (query.isNull(columnIndexOrThrow5)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow5);
                        }
                        // Booleans are stored as integers and any non-zero value reads as true.
                        // Example: 1 or 2 gives true, 0 gives false.
                        boolean z = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow7) != 0;
                        boolean z3 = query.getInt(columnIndexOrThrow8) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow9) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow10) != 0;
                        if (query.isNull(columnIndexOrThrow11)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow11);
                        }
                        int i3 = query.getInt(columnIndexOrThrow12);
                        boolean z6 = query.getInt(columnIndexOrThrow13) != 0;
                        if (query.isNull(columnIndexOrThrow14)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow14);
                        }
                        if (query.isNull(columnIndexOrThrow15)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndexOrThrow15);
                        }
                        if (query.isNull(columnIndexOrThrow16)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndexOrThrow16);
                        }
                        // Arguments follow the constructor's positional order: primaryId, uuid,
                        // account, age, avatar, five bind flags, birth, gender, isGuest,
                        // metaNumber, signature, nickname. Swapping two columns of the same type
                        // would still compile but would mix up the fields.
                        metaUser = new LegacyUserInfo(i, string7, string, i2, string2, z, z2, z3, z4, z5, string3, i3, z6, string4, string5, string6);
                    }
                    return metaUser;
                } finally {
                    // The cursor is closed and the query released whether mapping succeeds or
                    // throws, which returns the pooled RoomSQLiteQuery for reuse.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
