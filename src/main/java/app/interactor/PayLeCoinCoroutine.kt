/*
 * Handles a pay result for an order that was already taken. Each DataResult from
 * metaRepository.handlePayResult is passed to the callback, so UI work is possible inside it.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 *  乐币支付结果回调，Result回调，可以在回调函数中处理支付后的任务
 */
private class PayLeCoinCoroutine(
    private val payInteractor: PayInteractor,
    private val takeOrderResult: DataResult<TakeOrderResult>,
    private val callback: Function1<DataResult<PayResultEntity>, Unit>,
) {
    suspend operator fun invoke() {
        payInteractor.metaRepository.handlePayResult(takeOrderResult)
            .collect {
                // The callback runs on Dispatchers.Main, once per emitted result, in the order
                // they arrive.
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
    }
}
