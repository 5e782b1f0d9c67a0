/*
 * Builds a cold flow that creates a self order through the privilege repository. If that succeeds,
 * it requests prepayment with the returned order code and the given channel. Either an error or
 * the prepay result is emitted, exactly once.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.pay.PayOrderInfo
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.TakeOrderInfo
import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class PrivilegeOrderCreator(
    private val payChannel: Int,
    private val repository: UserPrivilegeRepository,
    private val orderInfo: TakeOrderInfo,
) {
    fun create() = flow<DataResult<PayResultEntity>> {
        val orderResult =
            DataSource2.getDataResult { repository.api.createSelfOrder(orderInfo) }
        if (!orderResult.isSuccess) {
            emit(
                DataResult(DataResult.Status.ERROR, null, orderResult.message, orderResult.code)
            )
            return@flow
        }
        // No tunnel is set here and there is no zero-amount shortcut, so every successful order
        // goes to prepay, even with a null order code.
        val payOrderInfo = PayOrderInfo().also {
            it.orderCode = orderResult.data?.orderCode
            it.payChannel = payChannel
        }
        val dataResult =
            DataSource2.getDataResult { repository.api.prepayOrder(payOrderInfo) }
        emit(dataResult)
    }
}
