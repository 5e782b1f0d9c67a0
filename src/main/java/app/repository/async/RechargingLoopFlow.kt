/*
 * Queries one pay order each time the flow is collected and maps the answer onto success, loading
 * or error status.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.flow

class RechargingLoopFlow(private val repository: PayRepository, private val orderId: String) {
    operator fun invoke() = flow {
        val result =
            DataSource2.instance.getDataResult { repository.api.queryPayOrder(orderId) }
        if (result.isSuccess) {
            // Only data equal to true counts as paid, so false or null data yields LOADING and the
            // order is reported as still pending.
            if (result.data == true) {
                emit(DataResult(DataResult.Status.SUCCESS, result.data, null))
            } else {
                emit(DataResult(DataResult.Status.LOADING, result.data, null))
            }
        } else {
            emit(DataResult(DataResult.Status.ERROR, result.data, null))
        }
    }
}
