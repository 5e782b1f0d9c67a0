/*
 * Contract for loading a game's welfare groups and joining one welfare entry, with results exposed
 * as LiveData. Callers start work through the Job-returning methods and observe the streams: the
 * list stream carries a Long with the groups and a load type, and the count stream pairs a Long
 * with an Integer.
 */
package app.welfare;

import androidx.lifecycle.LiveData;

import com.meta.box.data.base.LoadType;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.WelfareGroupInfo;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.data.model.welfare.WelfareJoinResult;

import home.Clearable;
import kotlinx.coroutines.Job;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

public interface GameWelfareDataSource extends Clearable {
    void checkGetGameWelfare(MetaAppInfoEntity metaAppInfoEntity);

    @NotNull
    LiveData<Triple<Long, List<WelfareGroupInfo>, LoadType>> getGameWelfareList();

    @NotNull
    LiveData<Pair<Long, Integer>> getGameWelfareCountLiveData();

    /**
     * Shares its name with the LiveData getter above; this overload takes an entity and returns a
     * coroutine Job instead.
     */
    @NotNull
    Job getGameWelfareList(@NotNull MetaAppInfoEntity metaAppInfoEntity);

    @NotNull
    LiveData<WelfareJoinResult> getWelfareJoinResultLiveData();

    @NotNull
    Job joinWelfare(@NotNull MetaAppInfoEntity metaAppInfoEntity, @NotNull WelfareInfo welfareInfo);
}
