/*
 * Wraps one applyReleaseUgc call, with auditId as the only map entry, in a cold flow that emits a
 * single DataResult per collection.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun archivedPublishFlow(repository: GameRepository, auditId: Long): Flow<DataResult<*>> = flow<DataResult<*>> {
    emit(DataSource2.instance.getDataResult(
        block = {
            val map = hashMapOf("auditId" to auditId)
            repository.gameApi.applyReleaseUgc(map)
        }
    ))
}
