/*
 * Room DAO for table_meta_app_info: a raw cursor read of every row and a suspend delete of all
 * rows.
 */
package app.userdb;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface MetaAppInfoDao {

    @Query("SELECT * FROM table_meta_app_info")
    Cursor queryAll();

    @Query("DELETE FROM table_meta_app_info")
    Object deleteAll(Continuation<? super Unit> continuation);
}
