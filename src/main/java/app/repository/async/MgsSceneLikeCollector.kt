package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class MgsSceneLikeCollector(
    private val repository: MgsRepository,
    private val gameId: String,
) {
    /**
     * Emits exactly one result per call, after running the fetch through DataSource2.
     */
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
         * The Nothing? payload type means callers get only the call's outcome, never data.
         */
        suspend operator fun invoke(): DataResult<Nothing?> {
            val params = mapOf("gameId" to gameId)
            return repository.gameApi.likeMgsScene(params)
        }
    }
}
