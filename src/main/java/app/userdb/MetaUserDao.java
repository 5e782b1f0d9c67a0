/*
 * Room DAO for the meta_user table, with suspend calls that read the stored user and delete one
 * user by entity.
 */
package app.userdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import data.entity.LegacyUserInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface MetaUserDao {

    /**
     * Resumes with the first row as a LegacyUserInfo, or with null when the table is empty.
     */
    @Query("SELECT * FROM meta_user")
    Object getUser(Continuation<? super LegacyUserInfo> continuation);

    @Delete
    Object deleteUser(LegacyUserInfo legacyUserInfo, Continuation<? super Unit> continuation);
}
