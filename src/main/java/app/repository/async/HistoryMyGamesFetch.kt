/*
 * Loads the first 100 entries of the account-less played-games list and refreshes the matching
 * Room rows inside one transaction. It then emits the list with the call's original status,
 * message, code and cache flag.
 */
package app.repository.async

import androidx.room.withTransaction
import app.data2.DataSource2
import app.repository.async.GameRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameListApiResult
import kotlinx.coroutines.flow.FlowCollector

// 拉取"历史安装/体验过的游戏"，更新 Room 中已有的记录
internal class HistoryMyGamesFetch(
    private val repository: GameRepository
) {
    suspend fun invoke(flow: FlowCollector<DataResult<List<MyGameInfoEntity>?>>) {
        val data = DataSource2.getDataResult {
            repository.gameApi.getMyGamesNoUuid(1,100)
        }
        // A failed call or a payload of another type yields null, so the transaction does nothing
        // and null is emitted.
        val myGameInfos = (data.data as? MyGameListApiResult)?.dataList
        repository.database.withTransaction {
            myGameInfos?.forEach {
                val dbItem = repository.database.metaMyGameDao().findGameById(it.gameId)
                // Games with no local row are skipped, and nothing is inserted.
                if (dbItem != null)
                    repository.checkUpdateMyGame(dbItem,it.cdnUrl,it.name,it.iconUrl,it.duration)
            }
        }
        val mData = DataResult<List<MyGameInfoEntity>?>(data.status, myGameInfos, data.message, data.code, data.isCache)
        flow.emit(mData)
    }
}
