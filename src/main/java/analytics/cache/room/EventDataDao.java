/*
 * Declares Room access to the event_data table: a suspending insert that replaces a conflicting
 * row, batch update and delete, reads of all rows or only the oldest by ascending id, the highest
 * id and a row count.
 */
package analytics.cache.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meta.analytics.internal.entity.EventDataEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface EventDataDao {

    /**
     * The Continuation parameter makes this a suspending call from Kotlin, and the returned Object
     * carries the suspend result.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insert(EventDataEntity entity, Continuation<? super Unit> continuation);

    @Delete
    public abstract void delete(List<EventDataEntity> entities);

    @Query("SELECT * FROM event_data ORDER BY id ASC")
    public abstract List<EventDataEntity> getAll();

    /**
     * Returns 0 when the table is empty, as the implementation keeps its default when no row comes
     * back.
     */
    @Query("SELECT id FROM event_data ORDER BY id DESC LIMIT 1")
    public abstract int getLatestId();

    @Update
    public abstract void update(List<EventDataEntity> entities);

    @Query("SELECT * FROM event_data ORDER BY id ASC LIMIT :size")
    public abstract List<EventDataEntity> getOldest(int size);

    @Query("SELECT count(uuid) FROM event_data")
    public abstract int count();

}
