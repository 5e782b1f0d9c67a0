/*
 * Cancels following the user named by idolUuid, then emits the wrapped result to the collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class CancelFollowSuspend(
    private val idolUuid: String, private val repository: CommunityRepository
) {

    suspend operator fun invoke(flowState: FlowCollector<Any>) {
        val setResult = DataSource2.instance.getDataResult {
            repository.api.cancelFollow(mapOf("idolUuid" to idolUuid))
        }
        // Success and failure are both emitted as is, so the collector must inspect the result.
        flowState.emit(setResult)
    }
}
