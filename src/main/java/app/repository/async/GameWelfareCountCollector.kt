/*
 * Asks the store for a game's welfare count and emits the wrapped result once into a flow.
 * GameWelfareCountFetch builds the request map from gameId.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class GameWelfareCountCollector(
    val gameId: Long,
    val repository: StoreHolder,
) {
    /**
     * The collector also accepts nullable DataResult values; this method emits whatever
     * getDataResult returns.
     */
    suspend fun collect(collector: FlowCollector<DataResult<*>?>) {
        val fetch = GameWelfareCountFetch(gameId, repository)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class GameWelfareCountFetch(
        val gameId: Long,
        val repository: StoreHolder,
    ) {
        suspend operator fun invoke(): ApiResult<Int> {
            // The id is sent as text, so gameId 1001 becomes {gameId="1001"}.
            val map = hashMapOf("gameId" to gameId.toString())
            return repository.store.getWelfareCount(map)
        }
    }
}
