/*
 * Room DAO over the meta_app table. Every method except updateAppCdnUrl suspends and returns its
 * result through the Kotlin continuation. Rows are looked up by id, or by package name, optionally
 * narrowed by install environment status. Writes insert or update whole entities, or update or
 * delete through partial objects that carry only some columns. DefaultImpls supplies the
 * environment string when a caller leaves that argument out.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meta.box.data.model.game.DeleteMetaAppInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.UpdateMetaAppInfoCdnUrl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface MetaAppDao {

    /**
     * Yields 0 when no row has the id, so a caller can test existence without loading the row.
     */
    @Query("SELECT COUNT(id) FROM meta_app WHERE id = :id")
    Object countById(long id, Continuation<? super Integer> continuation);

    @Insert
    Object insertAppInfo(MetaAppInfoEntity metaAppInfoEntity,
                         Continuation<? super Unit> continuation);

    @Update
    Object updateAppInfo(MetaAppInfoEntity metaAppInfoEntity,
                         Continuation<? super Unit> continuation);

    /**
     * Not suspending, so it runs on the calling thread. Room writes only the columns that
     * UpdateMetaAppInfoCdnUrl carries and matches the row by primary key.
     */
    @Update(entity = MetaAppInfoEntity.class)
    void updateAppCdnUrl(UpdateMetaAppInfoCdnUrl pInfo);

    /**
     * Removes the row whose primary key matches the fields of DeleteMetaAppInfo, so no full entity
     * is needed.
     */
    @Delete(entity = MetaAppInfoEntity.class)
    Object deleteAppInfo(DeleteMetaAppInfo deleteMetaAppInfo, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM meta_app WHERE packageName = :packageName LIMIT 1")
    Object findAppByPackageName(String packageName, Continuation<? super MetaAppInfoEntity> continuation);

    /**
     * Same SQL as findAndroidAppByPackage. The two differ only in the default status that
     * DefaultImpls passes when the argument is omitted.
     */
    @Query("SELECT * FROM meta_app WHERE packageName = :packageName AND installEnvStatus = :installEnvStatus LIMIT 1")
    Object findVirtualAppByPackage(String packageName,
                                   String installEnvStatus,
                                   Continuation<? super MetaAppInfoEntity> continuation);

    @Query("SELECT * FROM meta_app WHERE packageName = :packageName AND installEnvStatus = :installEnvStatus LIMIT 1")
    Object findAndroidAppByPackage(String packageName,
                                   String installEnvStatus,
                                   Continuation<? super MetaAppInfoEntity> continuation);

    /**
     * Reads a single column and yields null when no row has the id.
     */
    @Query("SELECT (installEnvStatus) FROM meta_app WHERE id = :id LIMIT 1")
    Object getInstallEnvStatus(long id, Continuation<? super String> continuation);

    @Query("SELECT * FROM meta_app WHERE id = :id")
    Object findAppById(long id, Continuation<? super MetaAppInfoEntity> continuation);

    /**
     * MIN over an empty table is NULL, so the result is null rather than 0.
     */
    @Query("SELECT MIN(id) FROM meta_app")
    Object findMinAppId(Continuation<? super Long> continuation);

    /** Fills in the default install environment for the package lookups. */
    final class DefaultImpls {
        public static Object findAndroidAppByPackage$default(MetaAppDao dao, String packageName, String installEnvStatus,
                                                             Continuation continuation, int mask, Object handler) {
            // Bit 2 of mask marks installEnvStatus as omitted. Mask 2 gives 2 & 2 = 2, so
            // ANDROID_SYSTEM is used; mask 0 keeps the caller's value.
            return dao.findAndroidAppByPackage(packageName, (mask & 2) != 0 ? "ANDROID_SYSTEM" : installEnvStatus, continuation);
        }

        public static Object findVirtualAppByPackage$default(MetaAppDao dao, String packageName, String installEnvStatus,
                                                             Continuation continuation, int mask, Object handler) {
            // Same mask test as above, but the omitted status defaults to VIRTUAL.
            return dao.findVirtualAppByPackage(packageName, (mask & 2) != 0 ? "VIRTUAL" : installEnvStatus, continuation);
        }
    }
}
