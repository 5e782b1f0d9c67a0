/*
 * Unbinds the QQ account through the user API and emits one wrapped result to the collector.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class UserQqUnBindFlow(
    private val repository: UserRepository
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        collector.emit(
            DataSource2.getDataResult {
                // No parameters are sent.
                repository.api.unbindQq()
            }
        )
    }
}
