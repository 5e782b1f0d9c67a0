package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class CancelOrderFlow(
    private val repository: PayRepository,
    private val orderId: String,
) {

    suspend fun collect(collector: FlowCollector<DataResult<Any?>>) {
        val result = DataSource2.getDataResult {
            repository.api.cancelOrder(orderId)
        }
        // Re-emit the data with the status, and on error the message, carried over
        if (result.isSuccess) {
            collector.emit(DataResult(DataResult.Status.SUCCESS, result.data, null))
        } else {
            // Every status other than success maps to ERROR; the message is passed as the third
            // argument.
            collector.emit(DataResult(DataResult.Status.ERROR, result.data, result.message))
        }
    }
}
