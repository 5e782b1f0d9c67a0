/*
 * Sends one like or unlike request for an archived game through DataSource2 and emits the wrapped
 * result, as one value, into the collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.LikeRequestInfo
import kotlinx.coroutines.flow.FlowCollector

class ArchivedLikeCollector(
    private val repository: GameRepository,
    private val isLike: Boolean,
    private val gameId: String,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val result = DataSource2.instance.getDataResult {
            val body = LikeRequestInfo(gameId, 3)
            // isLike only picks the endpoint; both calls get the same body.
            if (isLike) repository.gameApi.addArchiveLike(body) else repository.gameApi.cancelArchiveLike(body)
        }
        collector.emit(result)
    }
}
