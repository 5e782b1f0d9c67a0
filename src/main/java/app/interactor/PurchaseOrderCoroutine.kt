/*
 * Creates a pay order from the given order info and hands each result from createOrder to a
 * callback. The collector switches to the main dispatcher for every result, so the callback runs
 * on the main thread.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.TakeOrderInfo
import com.meta.box.data.model.pay.TakeOrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PurchaseOrderCoroutine(
    private val payInteractor: PayInteractor,
    private val takeOrderInfo: TakeOrderInfo,
    private val callback: (DataResult<TakeOrderResult>) -> Unit
) {
    suspend operator fun invoke() {
        payInteractor.metaRepository.createOrder(takeOrderInfo).collect(PurchaseOrderCollector(callback))
    }

    // Hands each order result to the callback on the main thread.
    class PurchaseOrderCollector(
        private val callback: (DataResult<TakeOrderResult>) ->
                Unit) : FlowCollector<DataResult<TakeOrderResult>> {
        override suspend fun emit(value: DataResult<TakeOrderResult>) {
            // withContext suspends the collector, so the next result is not taken until the
            // callback returns.
            withContext(Dispatchers.Main) {
                callback(value)
            }

        }
    }
}
