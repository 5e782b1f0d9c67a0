/*
 * Wraps the payMwOrder request in a cold flow, so no call is made until a collector subscribes.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.UserPrivilegeRepository
import kotlinx.coroutines.flow.flow

class MwPayFlow(
    private val repository: UserPrivilegeRepository,
    private val params: Map<String, Any>
) {
    fun createFlow() = flow {
        // Each collection sends the request again with the same params.
        val result = DataSource2.instance.getDataResult { repository.api.payMwOrder(params) }
        emit(result)
    }

}
