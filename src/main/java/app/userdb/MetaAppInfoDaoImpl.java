/*
 * Implementation of MetaAppInfoDao. queryAll runs a parameterless SELECT on the calling thread.
 * deleteAll runs a shared DELETE statement inside a transaction through CoroutinesRoom.
 */
package app.userdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetaAppInfoDaoImpl implements MetaAppInfoDao {

    public final RoomDatabase database;
    /**
     * Built once per DAO and reused; every acquire must be paired with a release so the statement
     * can be shared.
     */
    public final SharedSQLiteStatement deleteStatement;

    public MetaAppInfoDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM table_meta_app_info";
            }
        };
    }

    @Override
    public Cursor queryAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_meta_app_info", 0);
        return this.database.query(acquire);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional for CoroutinesRoom, which suspends the
        // continuation until the Callable finishes.
        return CoroutinesRoom.execute(MetaAppInfoDaoImpl.this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(acquire);
                }
            }
        }, continuation);
    }
}
