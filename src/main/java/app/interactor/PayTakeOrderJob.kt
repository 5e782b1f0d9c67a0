/*
 * Places a payment order by handing the order parameters to the repository's channel payment call.
 * A private collector passes each emitted result to the callback on the main thread and then logs
 * it.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

class PayTakeOrderJob(private val interactor: PayInteractor,
                      private val orderParams: HashMap<String, String>,
                      private val callback: (DataResult<PayResultEntity>) -> Unit) {

    private class PayTakeOrderCollector(private val interactor: PayInteractor,
        private val callback: (DataResult<PayResultEntity>) -> Unit) : FlowCollector<DataResult<PayResultEntity>> {
        /**
         * Each emission from payByChannel arrives here, and the flow resumes only once the
         * callback has run and the log line is written.
         */
        override suspend fun emit(value: DataResult<PayResultEntity>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: DataResult<PayResultEntity>) {
            // The callback is delivered on the main thread
            withContext(Dispatchers.Main) {
                callback.invoke(result)
            }
            // The log line is written after leaving the main-thread block, so it comes after the
            // callback returns.
            Timber.d("TAG %s data %s", interactor.tag, result.data)
        }
    }

    suspend fun execute() {
        interactor.metaRepository.payByChannel(orderParams).collect(PayTakeOrderCollector(interactor, callback))
    }

}
