/*
 * Requests the scene config for one game ID, sent as a one-entry map, and emits the wrapped result
 * once, with no loading state first.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/** 获取游戏大厅场景配置 - 异步Flow */
class MgsSceneConfigFlow(private val repository: MgsRepository, private val gameId: String) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = DataSource2.getDataResult { repository.gameApi.getMgsSceneConfig(mapOf("gameId" to gameId)) }
        collector.emit(result)
    }
}
