/*
 * Room DAO over meta_im_user, keyed by uuid, that counts, inserts, updates and fetches single
 * users. Each call suspends and delivers its result through the Kotlin continuation.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meta.box.data.model.MetaSimpleUserEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface MetaImUserDao {

    @Query("SELECT COUNT(uuid) FROM meta_im_user WHERE uuid = :uuid")
    Object countByUuid(String uuid, Continuation<? super Integer> pContinuation);

    /**
     * Room's default ABORT conflict rule applies, so inserting a uuid that is already stored
     * fails; existing rows go through updateUser.
     */
    @Insert
    Object insertUser(MetaSimpleUserEntity pUser, Continuation<? super Unit> pContinuation);

    @Update
    Object updateUser(MetaSimpleUserEntity pUser, Continuation<? super Unit> pContinuation);

    @Query("SELECT * FROM meta_im_user WHERE uuid = :uuid")
    Object findUserByUuid(String uuid, Continuation<? super MetaSimpleUserEntity> pContinuation);
}
