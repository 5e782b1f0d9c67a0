package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collected as a flow body, it emits exactly one value: the result
 * DataSource2.getDataResult returns for the login call.
 */
class MgsUserInfoFlow(
    private val repository: MgsRepository,
    private val gameId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult {
            repository.gameApi.loginMgsUser(mapOf("gameId" to gameId))
        }
        collector.emit(result)
    }
}
