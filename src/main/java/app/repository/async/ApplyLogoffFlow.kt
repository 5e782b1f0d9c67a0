/*
 * Wraps the logoff application request in a cold flow. When the flow is collected, it emits one
 * result obtained through DataSource2.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

// 申请注销
class ApplyLogoffFlow(
    private val repository: UserRepository
) {
    fun build() = flow {
        val dataResult = DataSource2.instance.getDataResult {
            repository.api.applyDieout()
        }
        emit(dataResult)
    }
}
