/*
 * Collects each payOrder result and hands it to the caller's callback on the main dispatcher.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun PayInteractor.placeOrder(
    payType: Int,
    info: TakeOrderInfo,
    callback: (DataResult<PayResultEntity>) -> Unit
) {
    metaRepository.payOrder(payType, info).collect { result ->
        withContext(Dispatchers.Main) {
            // Collection waits for each callback to return, so results arrive in order.
            callback(result)
        }
    }
}
