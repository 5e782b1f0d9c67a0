/*
 * Requests all UGC games from the game API, optionally after a lastId, and emits the result into a
 * flow. collect wraps a new ArchivedGamesFetch in the lambda given to
 * DataSource2.instance.getDataResult and emits the returned DataResult once.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.flow.FlowCollector

class ArchivedGamesCollector(
    private val repository: GameRepository,
    private val lastId: Long,
) {
    /**
     * Each call sends one request and emits exactly one value.
     */
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val fetch = ArchivedGamesFetch(repository, lastId)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class ArchivedGamesFetch(
        val repository: GameRepository,
        val lastId: Long,
    ) {
        suspend operator fun invoke(): ApiResult<ArchivedMainInfo> {
            // -1 means no lastId is sent
            val map = if (lastId == -1L) {
                HashMap()
            } else {
                // Any value other than -1 is sent as given, so lastId 42 gives the map
                // {lastId=42}.
                hashMapOf("lastId" to lastId)
            }

            return repository.gameApi.queryAllUgcGames(map)
        }
    }
}
