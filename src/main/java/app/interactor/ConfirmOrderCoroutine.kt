package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pays an order the purchase step created and hands each pay result to [callback] on Main. */
class ConfirmOrderCoroutine(
    private val payInteractor: PayInteractor,
    private val takeOrderResult: DataResult<TakeOrderResult>,
    private val callback: (DataResult<PayResultEntity>) -> Unit
) {
    suspend operator fun invoke() {
        payInteractor.metaRepository.handlePayResult(takeOrderResult).collect {
            withContext(Dispatchers.Main) {
                callback(it)
            }
        }
    }
}
