/*
 * Requests circle details for a circle id and game code. The call runs inside
 * DataSource2.instance.getDataResult, and its returned value is emitted once to the collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取详情
 */
class GameCircleDetailFlow(
    private val repository: CommunityRepository,
    private val circleId: Long?,
    private val gameCode: String?
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = DataSource2.instance.getDataResult {
            // Either id may be null, and both are passed to the api as they are.
            repository.api.getCircleDetail(circleId, gameCode)
        }
        collector.emit(result)
    }

}
