/*
 * Places a self order for the given TakeOrderInfo through the pay API, logs the result code and
 * emits the DataResult unchanged.
 */
package app.repository.async

import app.data2.DataSource2
import logging.Logger2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.TakeOrderInfo
import app.repository.async.PayRepository
import kotlinx.coroutines.flow.FlowCollector

// 内购下单：包一层 getDataResult
internal class QuameTiaOrderFetch(
    private val repository: PayRepository,
    private val info: TakeOrderInfo
) {
    suspend fun invoke(flow: FlowCollector<DataResult<*>>) {
        val result = DataSource2.getDataResult {
            repository.api.createSelfOrder(info)
        }
        // The code is logged whether the call succeeded or failed.
        Logger2.AppLog.debug("内购支付 %s", result.code)
        flow.emit(result)
    }
}
