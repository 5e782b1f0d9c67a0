/*
 * Turns an earlier order result into a coin payment request. The request is sent inside a cold
 * flow that emits its wrapped result once per collection.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayOrderInfo
import com.meta.box.data.model.pay.TakeOrderResult
import kotlinx.coroutines.flow.flow

class LeCoinFlow(
    private val takeOrderResult: DataResult<TakeOrderResult>,
    private val payRepository: PayRepository
) {
    fun build() = flow {
        val payOrderInfo = PayOrderInfo()
        // If the order result carries no data, the order code is set to null and the request is
        // still sent.
        payOrderInfo.orderCode = takeOrderResult.data?.orderCode
        val dataResult = DataSource2.instance.getDataResult {
            payRepository.api.payLecoin(payOrderInfo)
        }
        emit(dataResult)
    }
}
