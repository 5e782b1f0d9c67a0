/*
 * Fetches the current user's member information once and emits the wrapped result to the
 * collector.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class UserAllPrivilegeFlow(
    private val repository: UserPrivilegeRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        DataSource2.getDataResult {
                repository.api.getMemberInfo()
            }.run {
                collector.emit(this)
            }
    }
}
