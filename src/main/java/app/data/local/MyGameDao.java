/*
 * Room DAO over meta_my_game, keyed by gameId. Every method suspends and returns through the
 * Kotlin continuation. Full rows are inserted or updated. The three partial Update objects rewrite
 * only their own columns of the row matched by key, and delete also works from a partial object.
 * Reads page games by updateTime, fetch all rows, look up one game by id or package name, count
 * rows, or return the lowest or highest gameId.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meta.box.data.model.DeleteMyGameInfo;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.UpdateMyGameInfoCdnUrl;
import com.meta.box.data.model.UpdateMyGameInfoDuration;
import com.meta.box.data.model.UpdateMyGameInfoLoadPercent;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface MyGameDao {

    @Insert
    Object insertGame(MyGameInfoEntity myGameInfoEntity,
                       Continuation<? super Unit> continuation);

    @Update
    Object updateGame(MyGameInfoEntity myGameInfoEntity,
                       Continuation<? super Unit> continuation);

    /**
     * Writes only the columns that UpdateMyGameInfoLoadPercent carries; the other columns of the
     * matched row keep their values.
     */
    @Update(entity = MyGameInfoEntity.class)
    Object updateLoadPercent(UpdateMyGameInfoLoadPercent pInfo, Continuation<? super Unit> pContinuation);

    @Update(entity = MyGameInfoEntity.class)
    Object updateDuration(UpdateMyGameInfoDuration pInfo, Continuation<? super Unit> pContinuation);

    @Update(entity = MyGameInfoEntity.class)
    Object updateGameCdnUrl(UpdateMyGameInfoCdnUrl pInfo, Continuation<? super Unit> pContinuation);

    /**
     * Removes the row whose primary key matches the fields of DeleteMyGameInfo.
     */
    @Delete(entity = MyGameInfoEntity.class)
    Object delete(DeleteMyGameInfo deleteMyGameInfo, Continuation<? super Unit> continuation);

    /**
     * SQLite reads LIMIT a,b as offset a and count b, so index is a row offset, not a page number.
     * Index 20 with size 10 returns the 21st to 30th most recently updated games.
     */
    @Query("SELECT * FROM meta_my_game ORDER BY updateTime DESC LIMIT :index,:size")
    Object findRecentGames(int index, int size, Continuation<? super List<MyGameInfoEntity>> pContinuation);

    @Query("SELECT * FROM meta_my_game")
    Object findAllGames(Continuation<? super List<MyGameInfoEntity>> pContinuation);

    /**
     * Yields 0 when the game is absent, giving an existence test without loading the row.
     */
    @Query("SELECT COUNT(gameId) FROM meta_my_game WHERE gameId = :gameId")
    Object countGameById(long gameId, Continuation<? super Integer> pContinuation);

    @Query("SELECT * FROM meta_my_game WHERE gameId = :id")
    Object findGameById(long id, Continuation<? super MyGameInfoEntity> pContinuation);

    /**
     * LIMIT 1 keeps the result to one row even if several rows share a package name.
     */
    @Query("SELECT * FROM meta_my_game WHERE packageName = :packageName LIMIT 1")
    Object findGameByPackageName(String packageName, Continuation<? super MyGameInfoEntity> pContinuation);

    /**
     * Rows whose duration is 0, negative or NULL fail the comparison and are not counted.
     */
    @Query("SELECT COUNT(gameId) FROM meta_my_game WHERE duration > 0")
    Object countPlayedGames(Continuation<? super Integer> pContinuation);

    /**
     * MIN and MAX both give NULL on an empty table, so both lookups then yield null.
     */
    @Query("SELECT MIN(gameId) FROM meta_my_game")
    Object findMinGameId(Continuation<? super Long> pContinuation);

    @Query("SELECT MAX(gameId) FROM meta_my_game")
    Object findMaxGameId(Continuation<? super Long> pContinuation);
}
