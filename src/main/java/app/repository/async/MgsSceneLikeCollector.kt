/*
 * Sends a like for an MGS scene through the game API and emits the wrapped outcome into a flow.
 * collect builds a MgsSceneLikeFetch and emits one DataResult per call.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class MgsSceneLikeCollector(
    private val repository: MgsRepository,
    private val gameId: String,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val fetch = MgsSceneLikeFetch(repository, gameId)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class MgsSceneLikeFetch(
        val repository: MgsRepository,
        val gameId: String,
    ) {
        /**
         * Callers get only the call's outcome, no data.
         */
        suspend operator fun invoke(): ApiResult<Any> {
            // A read-only map is enough here because the API call receives the map and nothing
            // here changes it afterwards.
            val params = mapOf("gameId" to gameId)
            // Each call sends a new like request, so calling collect twice sends two.
            return repository.gameApi.likeMgsScene(params)
        }
    }
}
