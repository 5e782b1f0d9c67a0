/*
 * Asks the api whether a single package matches local games, and emits the value returned by
 * DataSource2.instance.getDataResult to the collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询游戏是否可导入
 */
class GameImportCheckFlow(
    private val repository: VirtualSpaceRepository,
    private val packageName: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The single package name is sent under the packageNames key of a new map.
        val result =
            DataSource2.instance.getDataResult { repository.api.matchLocalGames(hashMapOf("packageNames" to packageName)) }
        collector.emit(result)
    }

}
