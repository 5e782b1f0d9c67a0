/*
 * Implements EventDataDao on top of one RoomDatabase. The constructor builds one insertion adapter
 * and two deletion-or-update adapters, each binding an EventDataEntity's fields to the
 * placeholders of a fixed SQL statement. The write methods run those adapters inside transactions.
 * The read methods acquire a RoomSQLiteQuery, run it through DBUtil, map each cursor row back to
 * an entity and release cursor and query in a finally block. The params map is stored as text
 * through the shared DataConvert, and insert is the only suspending method; the others block and
 * assert they are not inside a suspending transaction.
 */
package analytics.cache.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meta.analytics.internal.analytics.cache.DataConvert;
import com.meta.analytics.internal.entity.EventDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class EventDataDaoImpl implements EventDataDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EventDataEntity> insertAdapter;
    /**
     * Shared by both binders and both list reads, so the params column is written and parsed with
     * one text format.
     */
    public final DataConvert converter = new DataConvert();
    public final EntityDeletionOrUpdateAdapter<EventDataEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<EventDataEntity> updateAdapter;

    public EventDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<EventDataEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity entity) {
                // Placeholders 1 to 7 follow the column order in createQuery; the id is bound as
                // given, so an entity whose id matches an existing row replaces that row.
                statement.bindLong(1, entity.getId());
                if (entity.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUuid());
                }
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getTimestamp());
                statement.bindLong(5, entity.getElapsedRealtime());
                // A null from the converter is stored as SQL NULL, and the read methods pass such
                // a NULL back to stringToMap as null.
                final String paramsString = converter.mapToString(entity.getParams());
                if (paramsString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, paramsString);
                }
                // SQLite has no boolean type, so retrySend is stored as 1 or 0 and read back as
                // true for any non-zero value.
                final int i = entity.getRetrySend() ? 1 : 0;
                statement.bindLong(7, i);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `event_data` (`id`,`uuid`,`type`,`timestamp`,`elapsedRealtime`,`params`,`retrySend`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EventDataEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity entity) {
                // Only the id is bound, so the other fields of the entity play no part in which
                // row is deleted.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `event_data` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventDataEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUuid());
                }
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getTimestamp());
                statement.bindLong(5, entity.getElapsedRealtime());
                final String paramsString = converter.mapToString(entity.getParams());
                if (paramsString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, paramsString);
                }
                final int i = entity.getRetrySend() ? 1 : 0;
                statement.bindLong(7, i);
                // Placeholder 8 is the WHERE id and gets the same value as the SET id, so this
                // statement never moves a row to a new id.
                statement.bindLong(8, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw instead of skipping the row.
                return "UPDATE OR ABORT `event_data` SET `id` = ?,`uuid` = ?,`type` = ?,`timestamp` = ?,`elapsedRealtime` = ?,`params` = ?,`retrySend` = ? WHERE `id` = ?";
            }
        };
        // The delete-by-uuid statement is created but not kept.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_data WHERE uuid=?";
            }
        };
    }

    @Override
    public int getLatestId() {
        final String sql = "SELECT id FROM event_data ORDER BY id DESC LIMIT 1";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Room raises an error if this blocking call runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Stays 0 when the table is empty because moveToFirst fails; a stored id of 0 gives
            // the same result.
            int result = 0;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the pooled query run even when reading throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void update(List<EventDataEntity> entities) {
        database.assertNotSuspendingTransaction();
        // All entities go through one transaction; if any statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EventDataEntity> getOldest(int size) {
        final String sql = "SELECT * FROM event_data ORDER BY id ASC LIMIT ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // With size 3 and ids 5, 7, 9 and 12 stored, rows 5, 7 and 9 come back; in SQLite a
        // negative limit means no limit.
        statement.bindLong(1, size);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are looked up by name once before the loop, so the mapping does not depend
            // on the column order of SELECT *, and a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "elapsedRealtime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "retrySend");
            // Capacity is taken from the cursor's row count, so the list does not regrow while
            // filling.
            List<EventDataEntity> tmpResult = new ArrayList<EventDataEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                EventDataEntity tmpV;
                int tmpId;
                tmpId = cursor.getInt(columnIndexOrThrow);
                String tmpUuid;
                if (cursor.isNull(columnIndexOrThrow2)) {
                    tmpUuid = null;
                } else {
                    tmpUuid = cursor.getString(columnIndexOrThrow2);
                }
                int tmpType;
                tmpType = cursor.getInt(columnIndexOrThrow3);
                long tmpTimestamp;
                tmpTimestamp = cursor.getLong(columnIndexOrThrow4);
                long tmpElapsedRealtime;
                tmpElapsedRealtime = cursor.getLong(columnIndexOrThrow5);
                String tmpParams;
                if (cursor.isNull(columnIndexOrThrow6)) {
                    tmpParams = null;
                } else {
                    tmpParams = cursor.getString(columnIndexOrThrow6);
                }
                // Receives null for a NULL params column; the entity gets whatever the converter
                // returns for that case.
                HashMap<String, Object> tmpParams2 = converter.stringToMap(tmpParams);
                boolean tmpRetrySend;
                // Any non-zero stored value counts as true, matching the 1 or 0 written by the
                // binders.
                tmpRetrySend = cursor.getInt(columnIndexOrThrow7) != 0 ? true : false;
                tmpV = new EventDataEntity(tmpId, tmpUuid, tmpType, tmpTimestamp, tmpElapsedRealtime, tmpParams2, tmpRetrySend);
                tmpResult.add(tmpV);
            }
            return tmpResult;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int count() {
        // count(uuid) counts only rows whose uuid is not NULL, so rows stored with a null uuid are
        // left out of the total.
        final String sql = "SELECT count(uuid) FROM event_data";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int result = 0;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void delete(List<EventDataEntity> entities) {
        database.assertNotSuspendingTransaction();
        // The batch commits together; an entity whose id has no row deletes nothing and raises no
        // error.
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EventDataEntity> getAll() {
        // Loads the whole table at once in ascending id order, using the same row mapping as
        // getOldest.
        final String sql = "SELECT * FROM event_data ORDER BY id ASC";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "elapsedRealtime");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "retrySend");
            final List<EventDataEntity> result = new ArrayList<EventDataEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final EventDataEntity entity;
                final int tmpId = cursor.getInt(columnIndexOrThrow);
                final String tmpUuid;
                if (cursor.isNull(columnIndexOrThrow2)) {
                    tmpUuid = null;
                } else {
                    tmpUuid = cursor.getString(columnIndexOrThrow2);
                }
                final int tmpType = cursor.getInt(columnIndexOrThrow3);
                final long tmpTimestamp = cursor.getLong(columnIndexOrThrow4);
                final long tmpElapsedRealtime = cursor.getLong(columnIndexOrThrow5);
                final String tmpTmp;
                if (cursor.isNull(columnIndexOrThrow6)) {
                    tmpTmp = null;
                } else {
                    tmpTmp = cursor.getString(columnIndexOrThrow6);
                }
                final HashMap<String, Object> tmpParams = converter.stringToMap(tmpTmp);
                final boolean tmpRetrySend;
                // Read as an int and compared with zero, since the column holds 1 or 0.
                final int tmp = cursor.getInt(columnIndexOrThrow7);
                tmpRetrySend = tmp != 0;
                entity = new EventDataEntity(tmpId, tmpUuid, tmpType, tmpTimestamp, tmpElapsedRealtime, tmpParams, tmpRetrySend);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Object insert(final EventDataEntity entity, Continuation<? super Unit> continuation) {
        // Passing true asks CoroutinesRoom for a transaction context, and the callable still wraps
        // the single insert in its own begin and end pair.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Uses INSERT OR REPLACE, so a row that conflicts on a key is removed and
                    // replaced instead of raising an error.
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    // Returning Unit completes the suspending call once the transaction has been
                    // marked successful and then ended.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
