/*
 * Fetches review game info for one game ID, emitting a loading result before the request and the
 * wrapped API result after it.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/** 搜索审核游戏详情 - 异步Flow */
class ReviewGameSearchFlow(private val repository: GameRepository, private val gameId: String) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataResult.loading<Any>())
        val result = DataSource2.getDataResult { repository.gameApi.getReviewGameInfo(gameId) }
        collector.emit(result)
    }
}
