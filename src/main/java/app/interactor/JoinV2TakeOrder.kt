/*
 * Confirms a payment by collecting metaRepository.confirmPayment and passing each result to the
 * callback on the main thread, then logging its data. The call suspends until that flow completes.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun PayInteractor.joinV2TakeOder(
    takeOrderInfo: TakeOrderInfo,
    productId: Int,
    callback: (DataResult<PayResultEntity>) -> Unit
) {
    val flow = metaRepository.confirmPayment(takeOrderInfo, productId)
    flow.collect {
        withContext(Dispatchers.Main) {
            callback.invoke(it)
        }
        Timber.d("TAG %s data %s", tag, it.data)
    }
}
